/*
 * Closes the share screen on click by finishing its activity, which returns to the screen below it
 * on the back stack.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class ShareFinishClickListener implements View.OnClickListener
{
	final Smoker_Effect_Palladium_ShareActivity activity;
	
	ShareFinishClickListener(Smoker_Effect_Palladium_ShareActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.finish();
	}
}
