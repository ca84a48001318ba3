/*
 * Click handler that leaves the current tool panel and retries the online background list. It
 * hides the frame, online-sticker, text-sticker and opacity controls and turns off touch editing
 * on the main image. It then branches on connectivity. When online, it hides its own button, shows
 * the shared background grid with a freshly emptied category list and starts the background
 * loader. When offline, it keeps the button showing and hides the grid.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

import com.valvolix.smokereffect.textstick.pic.picker.CategoryListAdapter;
import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

class BackToOfflineClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    BackToOfflineClickListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.onlineStickerRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        this.activity.opacitySeekBar.setVisibility(View.GONE);

        this.activity.displayImg.setOnTouchListener(new NoOpTouchListener());

        if (this.activity.isNetworkConnected()) {
            this.activity.backToOfflineButton.setVisibility(View.GONE);
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.VISIBLE);
            // The list is emptied before it is wrapped in a new adapter, so the grid starts with
            // no entries left from an earlier load.
            this.activity.categories.clear();
            this.activity.categoryListAdapter = new CategoryListAdapter(this.activity, this.activity.categories);
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setAdapter(this.activity.categoryListAdapter);
            this.activity.new BackgroundCategoryLoader().execute();

            return;
        }
        this.activity.backToOfflineButton.setVisibility(View.VISIBLE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
    }
}
