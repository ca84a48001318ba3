/*
 * Moves from crop to edit. It stores the cropped bitmap in the crop activity's static field,
 * starts the edit activity with a fade, and finishes the crop screen.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.view.View;

class CropToEditListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_CropActivity activity;

    CropToEditListener(Smoker_Effect_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Smoker_Effect_Palladium_EditActivity.class);
        // The cropped result is handed over through this static field rather than through the
        // intent, so it is set before the edit activity starts.
        Smoker_Effect_Palladium_CropActivity.croppedBitmap = activity.cropView.getCroppedBitmap();
        activity.startActivity(intent);
        activity.titleText.setVisibility(View.GONE);
        activity.rotateRightPanel.setVisibility(View.GONE);
        activity.rotateLeftPanel.setVisibility(View.GONE);
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        activity.finish();
    }
}
