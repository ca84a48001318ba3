package com.valvolix.smokereffect.textstick.pic;

import android.view.MotionEvent;
import android.view.View;

class EditDeselectTouchListenerTwo implements View.OnTouchListener {
    final ShowPanelClickListener editHolder;

    EditDeselectTouchListenerTwo(ShowPanelClickListener editHolder) {
        this.editHolder = editHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (editHolder.activity.currentSticker != null) {
            editHolder.activity.currentSticker.setInEdit(false);
        }
        return false;
    }
}
