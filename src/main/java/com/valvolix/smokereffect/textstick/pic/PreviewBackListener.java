/*
 * Leaves the creation preview by starting the my-creations screen and finishing the preview, so
 * Back from that list does not return here.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.view.View;

class PreviewBackListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_Creation_Preview activity;

    PreviewBackListener(Smoker_Effect_Palladium_Creation_Preview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Smoker_Effect_Palladium_MyCreationActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
