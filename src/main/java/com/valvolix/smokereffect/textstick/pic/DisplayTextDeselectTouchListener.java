/*
 * Clears the edit flag of the current sticker, when one is set, on any touch of the view this
 * listener is attached to.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.MotionEvent;
import android.view.View;

class DisplayTextDeselectTouchListener implements View.OnTouchListener
{
	final Smoker_Effect_Palladium_EditActivity activity;
	
	DisplayTextDeselectTouchListener(Smoker_Effect_Palladium_EditActivity activity)
	{
		this.activity = activity;
	}
	
	public boolean onTouch(View view, MotionEvent event)
	{
		if(activity.currentSticker != null)
		{
			activity.currentSticker.setInEdit(false);
		}
		
		// The touch is not consumed, so the view goes on handling it normally.
		return false;
	}
}
