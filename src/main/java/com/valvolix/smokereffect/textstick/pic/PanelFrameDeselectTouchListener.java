/*
 * Takes the current sticker, if there is one, out of edit mode whenever the view this listener is
 * attached to is touched.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.MotionEvent;
import android.view.View;

class PanelFrameDeselectTouchListener implements View.OnTouchListener {
    final ShowPanelClickListener editHolder;

    PanelFrameDeselectTouchListener(ShowPanelClickListener editHolder) {
        this.editHolder = editHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (editHolder.activity.currentSticker != null) {
            editHolder.activity.currentSticker.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed, so the view still handles the event as
        // usual after the sticker is deselected.
        return false;
    }
}
