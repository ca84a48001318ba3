/*
 * Reacts to events from one PaintLayer on the edit screen, keeping the activity's currentLayer,
 * stickerViews list and frame layout in step with it. Selecting moves the in-edit flag to the
 * chosen layer. Deleting drops this listener's own layer from both the list and the view tree.
 * Both paths replace the display image's touch listener with a NoOpTouchListener.
 */
package com.valvolix.smokereffect.textstick.pic;

class EditLayerListener implements com.valvolix.smokereffect.textstick.pic.Class.PaintLayer.LayerListener {

    final Smoker_Effect_Palladium_EditActivity activity;

    final com.valvolix.smokereffect.textstick.pic.Class.PaintLayer layer;

     EditLayerListener(Smoker_Effect_Palladium_EditActivity activity, com.valvolix.smokereffect.textstick.pic.Class.PaintLayer paintLayer) {
        this.activity = activity;
        this.layer = paintLayer;
    }

    @Override
    public void onSelect(com.valvolix.smokereffect.textstick.pic.Class.PaintLayer paintLayer) {
        // The old layer's flag is cleared before the swap, so it stops showing as in edit once
        // another layer is chosen.
        this.activity.currentLayer.setInEdit(false);
        this.activity.currentLayer = paintLayer;
        this.activity.currentLayer.setInEdit(true);
        this.activity.displayImg.setOnTouchListener(new com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener());
    }

    @Override
    public void onDelete() {
        // Removes the layer this listener was created with, not one passed in, so each layer needs
        // its own listener.
        this.activity.stickerViews.remove(this.layer);
        this.activity.frameImgLayout.removeView(this.layer);
       this.activity.displayImg.setOnTouchListener(new com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener());
    }

    @Override
    public void onMove(com.valvolix.smokereffect.textstick.pic.Class.PaintLayer paintLayer) {
    }
}
