/*
 * Applies a palette colour picked from a recycler list to both the text being edited and its
 * preview label.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;

class ColorPickerListener implements RecyclerTouchListener.ItemTouchCallback
{
	final Smoker_Effect_Palladium_EditActivity activity;
	final EditText text;
	final TextView label;
	
	ColorPickerListener(Smoker_Effect_Palladium_EditActivity activity, EditText text, TextView label)
	{
		this.activity = activity;
		this.text = text;
		this.label = label;
	}
	
	public void onItemClick(View view, int position)
	{
		// Clearing the paint shader first lets the plain colour show, because a shader on the
		// paint draws in place of the text colour.
		text.getPaint().setShader(null);
		// The position indexes AppConstants.COLOR_CODES and a "#" is prefixed, so Color.parseColor
		// needs entries to be bare hex digits.
		text.setTextColor(Color.parseColor("#"+AppConstants.COLOR_CODES[position]));
		label.setTextColor(Color.parseColor("#"+AppConstants.COLOR_CODES[position]));
	}
	
	public void onItemLongClick(View view, int position)
	{
		
	}
}
