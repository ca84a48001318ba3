/*
 * Opens the main screen from the start screen by storing its Intent on the activity, calling
 * showAdThenNavigate, and then applying a fade transition.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.view.View;

class OpenMainClickListener implements android.view.View.OnClickListener
{
	final Smoker_Effect_Palladium_StartActivity activity;
	
	OpenMainClickListener(Smoker_Effect_Palladium_StartActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view)
	{
		// The intent is written to the shared activity field and not started here, and
		// showAdThenNavigate is called only after it is set.
		activity.intent = new Intent(activity, Smoker_Effect_Palladium_MainActivity.class);
		activity.showAdThenNavigate();
		activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
}
