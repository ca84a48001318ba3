/*
 * Keeps the edit activity's layer state in step with a PaintLayer's callbacks: deleting drops the
 * layer from the sticker list and the frame layout, and selecting moves the edit flag from the
 * current layer to the chosen one.
 */
package com.valvolix.smokereffect.textstick.pic;

import com.valvolix.smokereffect.textstick.pic.Class.PaintLayer;
import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

class BitmapLayerListener implements PaintLayer.LayerListener
{
	final Smoker_Effect_Palladium_EditActivity activity;
	final PaintLayer layer;
	
	BitmapLayerListener(Smoker_Effect_Palladium_EditActivity activity, PaintLayer layer)
	{
		this.activity = activity;
		this.layer = layer;
	}
	
	public void onDelete()
	{
		activity.displayImg.setOnTouchListener(new NoOpTouchListener());
		// Both removals are needed, or a removed layer would stay either in stickerViews or on
		// screen.
		activity.stickerViews.remove(layer);
		activity.frameImgLayout.removeView(layer);
	}
	
	public void onSelect(PaintLayer sticker)
	{
		// The old layer leaves edit mode before currentLayer is reassigned, so this path shows one
		// layer in edit at a time.
		activity.currentLayer.setInEdit(false);
		activity.displayImg.setOnTouchListener(new NoOpTouchListener());
		activity.currentLayer = sticker;
		activity.currentLayer.setInEdit(true);
	}
	
	public void onMove(PaintLayer sticker)
	{
		
	}
}
