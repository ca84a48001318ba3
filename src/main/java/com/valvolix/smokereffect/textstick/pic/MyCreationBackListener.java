/*
 * Finishes the creations screen when its back view is clicked.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class MyCreationBackListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_MyCreationActivity activity;

    MyCreationBackListener(Smoker_Effect_Palladium_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
