package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraStartListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_MainActivity activity;

    CameraStartListener(Smoker_Effect_Palladium_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 12);
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
