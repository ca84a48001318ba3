/*
 * Handles the color tab of the filter screen. It hides the overlay, filter and pixel lists and the
 * overlay and pixel option panels, marks the color tab as selected by its background, icon and
 * indicator, and opens the activity's color picker. The other tab listeners set these same four
 * tabs, so a new tab has to be added to each of them.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.app.Dialog;
import android.view.View;

class ColorTabListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    ColorTabListener(Smoker_Effect_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlayRecycler.setVisibility(View.GONE);
        activity.filterRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);

        activity.overlayOptionsLayout.setVisibility(View.GONE);
        activity.pixelOptionsLayout.setVisibility(View.GONE);
        //footer tab color
        activity.filterTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.overlayTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.pixelTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.colorTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.filterIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_filter);
        activity.overlayIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_overlay);
        activity.pixelIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_pixel);
        activity.colorIcon.setImageResource(R.drawable.smoker_effect_palladium_change_color);


        // The dialog is created and dismissed without being shown; the picker itself is opened by
        // the activity's openColorPicker.
        Dialog dialog = new Dialog(activity);
        activity.openColorPicker(false);
        dialog.dismiss();

        activity.filterIndicator.setVisibility(View.GONE);
        activity.overlayIndicator.setVisibility(View.GONE);
        activity.pixelIndicator.setVisibility(View.GONE);
        // Only the color indicator is left visible, matching the white tab set above.
        activity.colorIndicator.setVisibility(View.VISIBLE);
    }
}
