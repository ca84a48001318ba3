/*
 * Finishes the settings screen when its back view is clicked, returning to the previous activity.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_Setting_Activity activity;

    SettingsBackListener(Smoker_Effect_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
