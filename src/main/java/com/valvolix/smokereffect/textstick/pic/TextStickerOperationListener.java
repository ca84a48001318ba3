/*
 * Handles a text sticker's delete and select callbacks. Deleting removes the view from the frame
 * layout, and selecting moves the edit flag from the activity's current sticker to the tapped one.
 */
package com.valvolix.smokereffect.textstick.pic;

import com.valvolix.smokereffect.textstick.pic.Class.StickerView;

class TextStickerOperationListener implements StickerView.OperationListener
{
	final TextStickerCreateClickListener owner;
	final StickerView sticker;
	
	TextStickerOperationListener(TextStickerCreateClickListener owner, StickerView sticker)
	{
		this.owner = owner;
		this.sticker = sticker;
	}
	
	public void onDelete()
	{
		owner.activity.frameImgLayout.removeView(sticker);
	}
	
	public void onSelect(StickerView sticker)
	{
		owner.activity.currentSticker.setInEdit(false);
		owner.activity.currentSticker = sticker;
		owner.activity.currentSticker.setInEdit(true);
	}
	
	public void onMove(StickerView sticker)
	{
		
	}
}
