/*
 * Handles the overlay tab of the filter screen. Each click shows the overlay options, hides the
 * pixel options and the filter and pixel lists, toggles the overlay thumbnail list, and marks the
 * overlay tab as selected. It then rebuilds the list with a horizontal layout and a
 * ResourceAdapter over AppConstants.overlayResources. Finally it swaps in a new touch listener
 * that sends taps to OverlayItemClickListener, which sets the picked drawable on overlayImage.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;
import com.valvolix.smokereffect.textstick.pic.picker.ResourceAdapter;

class OverlayTabListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_FilterActivity activity;
    /**
     * The touch listener added on the previous click, kept so it can be removed before a new one
     * is added. It is null until the first click.
     */
    RecyclerTouchListener touchListener;

    OverlayTabListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.overlayOptionsLayout.setVisibility(View.VISIBLE);
        activity.pixelOptionsLayout.setVisibility(View.GONE);
        activity.filterRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);

        //footer tab color
        activity.filterTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.overlayTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.pixelTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.colorTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));

        // Toggle: a second click while the list is showing hides it, but the overlay options panel
        // stays visible.
        if (activity.overlayRecycler.getVisibility() == View.GONE) {
            activity.overlayRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.overlayRecycler.setVisibility(View.GONE);
        }

        activity.filterIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_filter);
        activity.overlayIcon.setImageResource(R.drawable.smoker_effect_palladium_chnage_overlay);
        activity.pixelIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_pixel);
        activity.colorIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_color);

        //footer tab color
        activity.filterTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.overlayTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.pixelTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.colorTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));


        activity.filterIndicator.setVisibility(View.GONE);
        activity.overlayIndicator.setVisibility(View.VISIBLE);
        activity.pixelIndicator.setVisibility(View.GONE);
        activity.colorIndicator.setVisibility(View.GONE);
        //Overlay Thumbnail
        LinearLayoutManager horizontalLayoutManagaer =
                new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        // A new layout manager and adapter are set on every click, even when the toggle has just
        // hidden the list.
        activity.overlayRecycler.setLayoutManager(horizontalLayoutManagaer);
        ResourceAdapter horizontalAdapter = new ResourceAdapter(activity, AppConstants.overlayResources);
        activity.overlayRecycler.setAdapter(horizontalAdapter);

        // Removing the earlier listener first keeps a single touch listener on the list. Otherwise
        // each click would stack another one and a tap would set the overlay once per earlier
        // click.
        activity.overlayRecycler.removeOnItemTouchListener(touchListener);
        touchListener = new RecyclerTouchListener(activity, activity.overlayRecycler, new OverlayItemClickListener(this));
        activity.overlayRecycler.addOnItemTouchListener(touchListener);


    }
}
