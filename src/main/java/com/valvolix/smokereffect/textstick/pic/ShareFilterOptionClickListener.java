/*
 * Calls setShareFilter on the share activity with the filter activity's static filteredBitmap each
 * time its view is clicked.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class ShareFilterOptionClickListener implements View.OnClickListener
{
	final Smoker_Effect_Palladium_ShareActivity activity;
	
	ShareFilterOptionClickListener(Smoker_Effect_Palladium_ShareActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.setShareFilter(Smoker_Effect_Palladium_FilterActivity.filteredBitmap);
	}
}
