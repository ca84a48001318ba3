/*
 * Takes the current sticker, if there is one, out of edit mode whenever the display image is
 * touched.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.MotionEvent;
import android.view.View;

class DisplayImageDeselectTouchListener implements View.OnTouchListener
{
	final Smoker_Effect_Palladium_EditActivity activity;
	
	DisplayImageDeselectTouchListener(Smoker_Effect_Palladium_EditActivity activity)
	{
		this.activity = activity;
	}
	
	public boolean onTouch(View view, MotionEvent event)
	{
		if(activity.currentSticker != null)
		{
			activity.currentSticker.setInEdit(false);
		}
		
		// Returning false leaves the event unconsumed, so later touch handling still receives it.
		return false;
	}
}
