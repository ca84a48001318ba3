/*
 * Handles the pixel tab of the filter screen. Each click hides the filter and overlay lists and
 * the overlay options, shows the pixel options, toggles the pixel thumbnail list, and marks the
 * pixel tab as selected. It then rebuilds the list with a horizontal layout and an adapter over
 * AppConstants.pixelResources. Finally it swaps in a new touch listener that sends taps to
 * FilterPixelItemClickListener, which sets the picked drawable on pixelImage.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;
import com.valvolix.smokereffect.textstick.pic.picker.ResourceGridAdapter;

class FilterPixelTabListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_FilterActivity activity;
    /**
     * The touch listener added on the previous click, kept so it can be removed before a new one
     * is added. It is null until the first click.
     */
    RecyclerTouchListener touchListener;

    FilterPixelTabListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.filterRecycler.setVisibility(View.GONE);
        activity.overlayRecycler.setVisibility(View.GONE);
        activity.overlayOptionsLayout.setVisibility(View.GONE);
        activity.pixelOptionsLayout.setVisibility(View.VISIBLE);

        //footer tab color
        activity.filterTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.overlayTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.pixelTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.colorTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));

        // Toggle: a second click while the list is showing hides it again, but the pixel options
        // panel set visible above stays visible.
        if (activity.pixelRecycler.getVisibility() == View.GONE) {
            activity.pixelRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.pixelRecycler.setVisibility(View.GONE);
        }
        activity.filterIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_filter);
        activity.overlayIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_overlay);
        activity.pixelIcon.setImageResource(R.drawable.smoker_effect_palladium_change_pixel);
        activity.colorIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_color);

        activity.filterIndicator.setVisibility(View.GONE);
        activity.overlayIndicator.setVisibility(View.GONE);
        activity.pixelIndicator.setVisibility(View.VISIBLE);
        activity.colorIndicator.setVisibility(View.GONE);

        //Pixel Thumbnail
        LinearLayoutManager horizontalLayoutManagaer =
                new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        // A new layout manager and adapter are set on every click, even when the toggle has just
        // hidden the list.
        activity.pixelRecycler.setLayoutManager(horizontalLayoutManagaer);
        ResourceGridAdapter horizontalAdapter = new ResourceGridAdapter(activity, AppConstants.pixelResources);
        activity.pixelRecycler.setAdapter(horizontalAdapter);

        // Removing the earlier listener first keeps a single touch listener on the list. Otherwise
        // each click would add another one and a tap would be handled once per earlier click.
        activity.pixelRecycler.removeOnItemTouchListener(touchListener);
        touchListener = new RecyclerTouchListener(activity, activity.pixelRecycler, new FilterPixelItemClickListener(this));
        activity.pixelRecycler.addOnItemTouchListener(touchListener);


    }
}
