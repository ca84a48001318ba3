/*
 * Closes the crop screen on click by finishing its activity, without passing anything back.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class CropFinishListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_CropActivity activity;

    CropFinishListener(Smoker_Effect_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
