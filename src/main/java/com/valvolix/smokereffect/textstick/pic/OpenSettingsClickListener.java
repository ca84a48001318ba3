/*
 * Starts the settings screen directly from the start screen, without the ad step or the fade
 * transition that the main and creations buttons use.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements android.view.View.OnClickListener
{
	final Smoker_Effect_Palladium_StartActivity activity;
	
	OpenSettingsClickListener(Smoker_Effect_Palladium_StartActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view)
	{
		Intent intent = new Intent(activity, Smoker_Effect_Palladium_Setting_Activity.class);
		activity.startActivity(intent);
	}
}
