/*
 * Hands the static filteredBitmap from the filter activity to the share activity's sendBitmap,
 * which is read at the moment of the click.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class ShareFilterActionClickListener implements View.OnClickListener
{
	final Smoker_Effect_Palladium_ShareActivity activity;
	
	ShareFilterActionClickListener(Smoker_Effect_Palladium_ShareActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.sendBitmap(Smoker_Effect_Palladium_FilterActivity.filteredBitmap);
	}
}
