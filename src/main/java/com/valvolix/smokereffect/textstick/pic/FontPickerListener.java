/*
 * Switches the edit text and its preview label to one of 23 bundled fonts when an item in the font
 * list is tapped. The choice is also stored in the activity's currentTypeface, where other code
 * can read it. Each tap loads the Typeface from assets again. Positions outside 0 to 22 fall to
 * the default case and leave the current font unchanged.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;

class FontPickerListener implements RecyclerTouchListener.ItemTouchCallback
{
	final Smoker_Effect_Palladium_EditActivity activity;
	final EditText text;
	final TextView label;
	
	FontPickerListener(Smoker_Effect_Palladium_EditActivity activity, EditText text, TextView label)
	{
		this.activity = activity;
		this.text = text;
		this.label = label;
	}
	
	public void onItemClick(View view, int position)
	{
		// Position n loads fonts/font(n+1): position 0 gives font1.ttf and position 22 gives
		// font23.ttf, so the list adapter's order must match these numbers.
		switch(position)
		{
			case 0:
				// Asset paths are case-sensitive, so the mixed .ttf, .TTF and .otf extensions must
				// match the packaged file names exactly.
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font1.ttf");
				// The same typeface goes on the edit text and the label, so the preview matches
				// what is typed.
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 1:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font2.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 2:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font3.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 3:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font4.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 4:
				// Position 4 is the first file with an upper-case .TTF extension: tracing position
				// 4 gives fonts/font5.TTF.
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font5.TTF");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 5:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font6.TTF");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 6:
				// Position 6 is the only OpenType file, font7.otf, and it is loaded the same way
				// as the TrueType files.
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font7.otf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 7:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font8.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 8:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font9.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 9:
				// Position 9 maps to font10.TTF. The number in each file name is one more than its
				// position, with no gaps up to font23.
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font10.TTF");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 10:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font11.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 11:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font12.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 12:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font13.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 13:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font14.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 14:
				// Upper-case extensions also appear at positions 14, 16 and 20 (font15, font17 and
				// font21), besides positions 4, 5 and 9.
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font15.TTF");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 15:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font16.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 16:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font17.TTF");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 17:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font18.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 18:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font19.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 19:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font20.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 20:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font21.TTF");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 21:
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font22.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			case 22:
				// Position 22 is the last mapped entry, so any list item past the 23rd would do
				// nothing.
				activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font23.ttf");
				text.setTypeface(activity.currentTypeface);
				label.setTypeface(activity.currentTypeface);
				break;
			// Any other position, such as 23 or a negative value, changes neither the widgets nor
			// currentTypeface.
			default:
				break;
		}
	}
	
	/**
	 * Long presses are ignored, and only a plain click changes the font.
	 */
	public void onItemLongClick(View view, int position)
	{
		
	}
}
