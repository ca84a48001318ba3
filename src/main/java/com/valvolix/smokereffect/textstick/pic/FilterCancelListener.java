package com.valvolix.smokereffect.textstick.pic;

import android.app.Dialog;
import android.view.View;

class FilterCancelListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_FilterActivity activity;

    FilterCancelListener(Smoker_Effect_Palladium_FilterActivity activity) {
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
        activity.filterLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.overlayLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.pixelLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.colorPickerLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.filterIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_filter);
        activity.overlayIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_overlay);
        activity.pixelIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_pixel);
        activity.colorPickerIcon.setImageResource(R.drawable.smoker_effect_palladium_change_color);


        Dialog dialog = new Dialog(activity);
        activity.openColorPicker(false);
        dialog.dismiss();

        activity.firstLabel.setVisibility(View.GONE);
        activity.secondLabel.setVisibility(View.GONE);
        activity.thirdLabel.setVisibility(View.GONE);
        activity.fourthLabel.setVisibility(View.VISIBLE);
    }
}
