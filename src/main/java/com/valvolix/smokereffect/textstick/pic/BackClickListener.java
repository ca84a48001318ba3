/*
 * Click handler that closes the store activity it was built with, so the user returns to the
 * screen beneath it.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final Smoker_Effect_Palladium_StoreActivity activity;

    BackClickListener(Smoker_Effect_Palladium_StoreActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
