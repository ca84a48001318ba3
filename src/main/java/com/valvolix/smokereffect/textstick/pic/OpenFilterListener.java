package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.view.View;

class OpenFilterListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    OpenFilterListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.stickerView != null) {
            activity.stickerView.setInEdit(false);
        }
        if (activity.secondStickerView != null) {
            activity.secondStickerView.setInEdit(false);
        }
        activity.firstEditLayout.setVisibility(View.GONE);
        activity.thirdEditLayout.setVisibility(View.GONE);
        activity.secondEditLayout.setVisibility(View.GONE);
        activity.fourthEditLayout.setVisibility(View.GONE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.fifthEditLayout.setVisibility(View.GONE);
        activity.firstOptionsPanel.setVisibility(View.GONE);
        Intent intent = new Intent(activity, Smoker_Effect_Palladium_FilterActivity.class);
        activity.captureFilterSource(activity.editorLayout);
        activity.startActivity(intent);
    }
}
