package com.valvolix.smokereffect.textstick.pic;

import android.content.DialogInterface;

class ExitConfirmListener2 implements DialogInterface.OnClickListener {
    final ExitDialogHolder dialogHolder;

    ExitConfirmListener2(ExitDialogHolder dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Drop the shared bitmaps before leaving the editor
        Smoker_Effect_Palladium_EditActivity.sourceBitmap = null;
        Smoker_Effect_Palladium_CropActivity.croppedBitmap = null;
        dialogHolder.activity.finish();
    }
}
