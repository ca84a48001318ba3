/*
 * Finishes the creations screen when its close view is clicked.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class MyCreationCloseListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_MyCreationActivity activity;

    MyCreationCloseListener(Smoker_Effect_Palladium_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
