/*
 * Clears edit mode on the activity's current sticker whenever the view is touched. It returns
 * false, so the touch is not consumed and still reaches the view's other handlers.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.MotionEvent;
import android.view.View;

class TouchClearEditListener implements View.OnTouchListener {
    final ShowPanelClickListener holder;
    TouchClearEditListener(ShowPanelClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // There may be no sticker yet, so the call is made only when currentSticker is set.
        if (holder.activity.currentSticker != null) {
            holder.activity.currentSticker.setInEdit(false);
        }
        return false;
    }
}
