/*
 * On click, calls the share activity's applyShareFilter with the filter activity's static
 * filteredBitmap, taken as it stands at that moment.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class ShareFilterClickListener implements View.OnClickListener
{
	final Smoker_Effect_Palladium_ShareActivity activity;
	
	ShareFilterClickListener(Smoker_Effect_Palladium_ShareActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.applyShareFilter(Smoker_Effect_Palladium_FilterActivity.filteredBitmap);
	}
}
