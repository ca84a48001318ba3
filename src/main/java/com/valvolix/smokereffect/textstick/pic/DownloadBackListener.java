/*
 * Closes the download-background screen on click by finishing its activity.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class DownloadBackListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_DownloadBackgroundActivity activity;

    DownloadBackListener(Smoker_Effect_Palladium_DownloadBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
