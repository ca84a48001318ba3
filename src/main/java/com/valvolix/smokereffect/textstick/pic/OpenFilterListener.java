/*
 * Leaves the editor's current panel and opens the filter screen. First it takes every sticker and
 * layer out of edit mode, hides the panels and captures the frame layout's drawing cache.
 */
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
        // Both may be null when nothing has been added, hence the checks; each leaves edit mode
        // before the capture below.
        if (activity.currentSticker != null) {
            activity.currentSticker.setInEdit(false);
        }
        if (activity.currentLayer != null) {
            activity.currentLayer.setInEdit(false);
        }
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.opacitySeekBar.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
        Intent intent = new Intent(activity, Smoker_Effect_Palladium_FilterActivity.class);
        // The capture runs before startActivity, so it already exists when the filter screen is
        // launched.
        activity.captureDrawingCache(activity.frameImgLayout);
        activity.startActivity(intent);
    }
}
