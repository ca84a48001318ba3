/*
 * Closes the filter screen on click by finishing its activity.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class FilterBackListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    FilterBackListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
