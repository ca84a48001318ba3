/*
 * Turns the text typed in a dialog into an image sticker. The input is copied to the label, and
 * the label's drawing cache is wrapped in an ImageView. That view is captured and cropped into the
 * activity's static tempBitmap. The result is added, centred, to the frame layout as a new
 * selected StickerView. Empty text shows a toast and leaves the dialog open.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.smokereffect.textstick.pic.Class.StickerView;

class TextStickerCreateClickListener implements android.view.View.OnClickListener
{
	final Smoker_Effect_Palladium_EditActivity activity;
	final TextView label;
	final EditText input;
	final Dialog dialog;
	
	TextStickerCreateClickListener(Smoker_Effect_Palladium_EditActivity activity, TextView label, EditText input, Dialog dialog)
	{
		this.activity = activity;
		this.label = label;
		this.input = input;
		this.dialog = dialog;
	}
	
	public void onClick(View v)
	{
		label.setText(input.getText().toString());
		// The check runs on the label after the copy, so text made only of spaces is not empty and
		// still becomes a sticker.
		if(!label.getText().toString().isEmpty())
		{
			// render the label into a bitmap and place it as a sticker
			ImageView textImage = new ImageView(activity);
			label.buildDrawingCache();
			textImage.setImageBitmap(label.getDrawingCache());
			Smoker_Effect_Palladium_EditActivity.tempBitmap = Smoker_Effect_Palladium_EditActivity.captureView(textImage);
			// Cropping reassigns the same static tempBitmap field, which the next sticker creation
			// overwrites.
			Smoker_Effect_Palladium_EditActivity.tempBitmap = activity.cropToContent(Smoker_Effect_Palladium_EditActivity.tempBitmap);
			
			StickerView sticker = new StickerView(activity);
			sticker.setBitmap(Smoker_Effect_Palladium_EditActivity.tempBitmap);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
			activity.frameImgLayout.addView(sticker, params);
			activity.selectSticker(sticker);
			
			// The listener is attached after the sticker is added and selected, and the dialog
			// closes only on this successful path.
			sticker.setOperationListener(new TextStickerOperationListener(this, sticker));
			dialog.dismiss();
		}
		else
		{
			Toast.makeText(activity, "First Create The Text Sticker", Toast.LENGTH_SHORT).show();
		}
	}
}
