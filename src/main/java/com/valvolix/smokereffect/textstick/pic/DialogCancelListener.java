/*
 * Dialog button handler tied to the edit activity; its onClick is empty, so a press has no effect
 * beyond what the dialog does itself.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.DialogInterface;

class DialogCancelListener implements android.content.DialogInterface.OnClickListener {

    final Smoker_Effect_Palladium_EditActivity activity;

     DialogCancelListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public void onClick( DialogInterface dialogInterface,  int i) {
    }
}
