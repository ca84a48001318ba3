/*
 * Click handler for the online-background tab. It hides the other tool panels, disables touch
 * editing on the main image and restyles the bottom bar so only this tab is white with its
 * indicator shown. It then empties the shared category list, flips the background grid's
 * visibility so repeated taps open and close it, and starts the category load task. The network
 * check only decides what happens afterward. When online, a new adapter over the empty list is
 * attached to the grid. When offline, the grid is hidden and the back-to-offline button appears.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

import com.valvolix.smokereffect.textstick.pic.picker.CategoryListAdapter;
import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

class OnlineBgTabClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    OnlineBgTabClickListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        this.activity.onlineStickerRecycler.setVisibility(View.GONE);
        this.activity.opacitySeekBar.setVisibility(View.GONE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        // Any touch handler set by another tab is replaced with a no-op, so dragging on the image
        // does nothing while this tab is active.
        this.activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        this.activity.textStickerIndicator.setVisibility(View.GONE);
        this.activity.galleryIndicator.setVisibility(View.GONE);
        this.activity.eraserIndicator.setVisibility(View.GONE);
        this.activity.onlineStickerIndicator.setVisibility(View.GONE);
        this.activity.onlineBgIndicator.setVisibility(View.VISIBLE);
        this.activity.textEditorIndicator.setVisibility(View.GONE);
        this.activity.opacityIndicator.setVisibility(View.GONE);
        this.activity.verticalFlipIndicator.setVisibility(View.GONE);
        this.activity.horizontalFlipIndicator.setVisibility(View.GONE);
        this.activity.textStickerLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.galleryLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.eraserLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.onlineStickerLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.onlineBgLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.textEditorLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.opacityLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.verticalFlipLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.horizontalFlipLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.textStickerView.setImageResource(R.drawable.smoker_effect_palladium_smoke_str);
        this.activity.galleryImgView.setImageResource(R.drawable.smoker_effect_palladium_icon_gallery);
        this.activity.eraserView.setImageResource(R.drawable.smoker_effect_palladium_icon_eraser);
        this.activity.textEditorView.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
        this.activity.opacityView.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
        this.activity.verticalFlipView.setImageResource(R.drawable.smoker_effect_palladium_icon_verical_flip);
        this.activity.horizontalFlipView.setImageResource(R.drawable.smoker_effect_palladium_icon_horizontal_flip);
        // The list is emptied before the load task starts, so the task begins from an empty list.
        this.activity.categories.clear();

        // This is a toggle: a grid that is GONE becomes VISIBLE, and anything else (VISIBLE or
        // INVISIBLE) becomes GONE. For example, a second tap on this tab while the grid is open
        // hides it.
        if (Smoker_Effect_Palladium_EditActivity.backgroundGrid.getVisibility() == View.GONE) {
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.VISIBLE);
        } else {
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        }
        // The task starts before, and regardless of, the network check below, so it also runs when
        // the device is offline.
        this.activity.new CategoryLoadTask().execute();
        if (this.activity.isNetworkConnected()) {
            this.activity.categories.clear();
            // The adapter is kept in the activity's field as well as attached to the grid,
            // replacing whatever adapter an earlier tap created.
            this.activity.categoryListAdapter = new CategoryListAdapter(this.activity, this.activity.categories);
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setAdapter(this.activity.categoryListAdapter);
            // Returning here skips the offline lines below, so the grid keeps the visibility the
            // toggle gave it.
            return;
        }
        // When offline, the grid is forced hidden whatever the toggle chose, and the
        // back-to-offline button is shown so the user can retry.
        this.activity.backToOfflineButton.setVisibility(View.VISIBLE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
    }
}
