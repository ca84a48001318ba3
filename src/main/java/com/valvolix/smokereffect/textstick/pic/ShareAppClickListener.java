/*
 * Offers a plain-text share of the app through the system chooser. The message joins the share
 * text, the app name and a store listing address built from this app's package name.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.view.View;

class ShareAppClickListener implements android.view.View.OnClickListener
{
	final Smoker_Effect_Palladium_StartActivity activity;
	
	ShareAppClickListener(Smoker_Effect_Palladium_StartActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_share_text)+" : "+activity.getResources().getString(R.string.app_name)+" ( https://play.google.com/store/apps/details?id=" + activity.getPackageName()+" )");
		activity.startActivity(Intent.createChooser(i,"Share link!"));
		// The fade transition is applied after the chooser has been started.
		activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
}
