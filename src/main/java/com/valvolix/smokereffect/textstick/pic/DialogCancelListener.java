package com.valvolix.smokereffect.textstick.pic;

import android.content.DialogInterface;

class DialogCancelListener implements android.content.DialogInterface.OnClickListener {

    final Smoker_Effect_Palladium_EditActivity activity;

     DialogCancelListener(Smoker_Effect_Palladium_EditActivity smoker_effect_palladium_edit_activity) {
        this.activity = smoker_effect_palladium_edit_activity;
    }

    public void onClick( DialogInterface dialogInterface,  int i) {
    }
}
