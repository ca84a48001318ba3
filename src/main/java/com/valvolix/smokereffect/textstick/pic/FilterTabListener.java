/*
 * Handles the filter tab of the filter screen. Each click hides the overlay and pixel lists and
 * both option panels, and toggles the filter thumbnail list. It marks the filter tab as selected
 * by its indicator, white background and change icon. It then rebuilds the list with a horizontal
 * layout and a FilterThumbAdapter over AppConstants.filterThumbnails.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.picker.FilterThumbAdapter;

class FilterTabListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    FilterTabListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.overlayRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);
        //filter
        if (activity.filterRecycler.getVisibility() == View.GONE) {
            activity.filterRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.filterRecycler.setVisibility(View.GONE);
        }

        activity.filterIndicator.setVisibility(View.VISIBLE);
        activity.overlayIndicator.setVisibility(View.GONE);
        activity.pixelIndicator.setVisibility(View.GONE);
        activity.colorIndicator.setVisibility(View.GONE);

        activity.overlayOptionsLayout.setVisibility(View.GONE);
        activity.pixelOptionsLayout.setVisibility(View.GONE);
        //footer tab color
        activity.filterTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.overlayTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.pixelTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.colorTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));

        activity.filterIcon.setImageResource(R.drawable.smoker_effect_palladium_chnage_filter);
        activity.overlayIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_overlay);
        activity.pixelIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_pixel);
        activity.colorIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_color);

        //Filter Thumbnail
        LinearLayoutManager horizontalLayoutManagaer =
                new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        // The layout manager and adapter are rebuilt on every click. Unlike the overlay and pixel
        // tabs, no touch listener is attached to this list here.
        activity.filterRecycler.setLayoutManager(horizontalLayoutManagaer);
        FilterThumbAdapter horizontalAdapter = new FilterThumbAdapter(activity, AppConstants.filterThumbnails);
        activity.filterRecycler.setAdapter(horizontalAdapter);


    }
}
