/*
 * When an ad closes, hands control back to the start activity's openIntent.
 */
package com.valvolix.smokereffect.textstick.pic;

class StartAdListener extends com.google.android.gms.ads.AdListener
{
	final Smoker_Effect_Palladium_StartActivity activity;
	
	StartAdListener(Smoker_Effect_Palladium_StartActivity activity)
	{
		this.activity = activity;
	}
	
	public void onAdClosed()
	{
		activity.openIntent();
	}
}
