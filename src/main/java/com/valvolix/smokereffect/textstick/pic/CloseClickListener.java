/*
 * Click handler that finishes the about screen, returning to whichever activity lies beneath it in
 * the back stack.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_About_Activity activity;

    CloseClickListener(Smoker_Effect_Palladium_About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
