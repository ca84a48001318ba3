/*
 * Click handler built from an EraseClickListener and a dialog that restores the edit image: it
 * replaces the shared sourceBitmap with a copy of the activity's layerBitmap, shows it in
 * displayImg and dismisses the dialog.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

class RestoreImageClickListener implements View.OnClickListener {

    final EraseClickListener eraseListener;

    final Dialog dialog;

    RestoreImageClickListener(com.valvolix.smokereffect.textstick.pic.EraseClickListener eraseListener, Dialog dialog) {
        this.eraseListener = eraseListener;
        this.dialog = dialog;
    }

    public void onClick( View view) {
        // A mutable ARGB_8888 copy is stored, so later drawing on sourceBitmap leaves layerBitmap
        // unchanged for a later restore.
        Smoker_Effect_Palladium_EditActivity.sourceBitmap = this.eraseListener.activity.layerBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.eraseListener.activity.displayImg.setImageBitmap(Smoker_Effect_Palladium_EditActivity.sourceBitmap);
        this.dialog.dismiss();
    }
}
