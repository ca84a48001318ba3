package com.valvolix.smokereffect.textstick.pic;

class StartAdListener extends com.google.android.gms.ads.b_2
{
	final Smoker_Effect_Palladium_StartActivity activity;
	
	StartAdListener(Smoker_Effect_Palladium_StartActivity activity)
	{
		this.activity = activity;
	}
	
	public void a()
	{
		activity.openIntent();
	}
}
