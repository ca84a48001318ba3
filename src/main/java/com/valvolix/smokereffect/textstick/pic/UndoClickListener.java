/*
 * Routes a click on its view to the edit activity's undo method and holds nothing beyond that
 * activity reference.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class UndoClickListener implements View.OnClickListener
{
	final Smoker_Effect_Palladium_EditActivity activity;
	
	UndoClickListener(Smoker_Effect_Palladium_EditActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.undo();
	}
}
