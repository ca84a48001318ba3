package com.valvolix.smokereffect.textstick.pic;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final ExitDialogHolder dialogHolder;

    DialogDismissListener(ExitDialogHolder dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
