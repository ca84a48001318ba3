/*
 * Forwards a click on its view to the edit activity's redo method and keeps no state of its own.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class RedoClickListener implements View.OnClickListener
{
	final Smoker_Effect_Palladium_EditActivity activity;
	
	RedoClickListener(Smoker_Effect_Palladium_EditActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.redo();
	}
}
