/*
 * Opens the main activity's image chooser for a result with request code 123, then applies a fade
 * transition. The activity's result handling has to match that code to receive the picked image.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class GalleryStartListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_MainActivity activity;

    GalleryStartListener(Smoker_Effect_Palladium_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(activity.createImageChooser(), 123);
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
