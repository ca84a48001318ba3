/*
 * Puts the crop screen into CUSTOM crop mode. It shows the title, hides both rotate panels, and
 * highlights the crop tab and the crop icon.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.annotation.SuppressLint;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class CropCustomModeListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_CropActivity activity;

    CropCustomModeListener(Smoker_Effect_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        activity.titleText.setVisibility(View.VISIBLE);
        activity.rotateRightPanel.setVisibility(View.GONE);
        activity.rotateLeftPanel.setVisibility(View.GONE);
        //footer tab color
        activity.cropTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.rotateRightTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.rotateLeftTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));

        // The change_ drawable marks the active button and the plain drawables mark the others.
        activity.cropButton.setImageResource(R.drawable.smoker_effect_palladium_change_btn_crop);
        activity.rotateLeftButton.setImageResource(R.drawable.smoker_effect_palladium_btn_rotate_left);
        activity.rotateRightButton.setImageResource(R.drawable.smoker_effect_palladium_btn_rotate_right);

        activity.cropView.setCropMode(CropImageView.CropMode.CUSTOM);
    }
}
