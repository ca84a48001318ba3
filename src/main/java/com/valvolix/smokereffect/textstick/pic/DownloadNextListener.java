/*
 * Opens the edit screen with the current background's URL in the bg_pass extra, then finishes the
 * download screen so that Back does not lead to it.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.view.View;

class DownloadNextListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_DownloadBackgroundActivity activity;

    DownloadNextListener(Smoker_Effect_Palladium_DownloadBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Smoker_Effect_Palladium_EditActivity.class);
        intent.putExtra("bg_pass", activity.imageUrl);
        activity.startActivity(intent);
        activity.finish();
    }
}
