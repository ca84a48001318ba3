package com.valvolix.smokereffect.textstick.pic;

import android.app.AlertDialog;
import android.view.View;

class EditBackListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    EditBackListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new EditBackConfirmListener(this)).setNegativeButton("No", new DialogDismissListener(this));
        builder.create().show();
    }
}
