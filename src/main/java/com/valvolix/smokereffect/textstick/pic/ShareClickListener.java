/*
 * On click, passes the filter activity's static filteredBitmap to the share activity's
 * shareBitmap, so that bitmap must be set beforehand.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class ShareClickListener implements View.OnClickListener
{
	final Smoker_Effect_Palladium_ShareActivity activity;
	
	ShareClickListener(Smoker_Effect_Palladium_ShareActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.shareBitmap(Smoker_Effect_Palladium_FilterActivity.filteredBitmap);
	}
}
