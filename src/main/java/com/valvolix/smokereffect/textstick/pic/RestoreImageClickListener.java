package com.valvolix.smokereffect.textstick.pic;

import android.app.Dialog;
import android.view.View;

class RestoreImageClickListener implements View.OnClickListener {

    final EraseClickListener eraseListener;

    final Dialog dialog;

    RestoreImageClickListener(com.valvolix.smokereffect.textstick.pic.EraseClickListener eraseClickListener, Dialog dialog1) {
        this.eraseListener = eraseClickListener;
        this.dialog = dialog1;
    }

    public void onClick( View view) {
        this.eraseListener.activity.mainImage.setImageBitmap(this.eraseListener.activity.originalBitmap);
        this.dialog.dismiss();
    }
}
