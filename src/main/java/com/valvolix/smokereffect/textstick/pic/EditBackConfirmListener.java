/*
 * Confirms leaving the editor from a dialog. It clears the static bitmaps held by the edit and
 * crop screens, then finishes the editor activity that it reaches through its EditBackListener.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.DialogInterface;

class EditBackConfirmListener implements DialogInterface.OnClickListener {
    final EditBackListener backListener;

    EditBackConfirmListener(EditBackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Drop the shared bitmaps before leaving the editor
        Smoker_Effect_Palladium_EditActivity.sourceBitmap = null;
        Smoker_Effect_Palladium_CropActivity.croppedBitmap = null;
        // These fields are static and outlive the activity, so they are cleared before it
        // finishes.
        backListener.activity.finish();
    }
}
