/*
 * Dialog button handler that takes no action on click, unlike EditBackConfirmListener, which
 * leaves the editor.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final EditBackListener backListener;

    DialogDismissListener(EditBackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
