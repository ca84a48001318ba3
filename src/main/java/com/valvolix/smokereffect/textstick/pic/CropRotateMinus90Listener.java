/*
 * Rotates the crop image by minus 90 degrees on each click and marks the rotate-left tab as
 * active. It hides the title and the rotate-right panel and shows the rotate-left panel.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.annotation.SuppressLint;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class CropRotateMinus90Listener implements View.OnClickListener {
    final Smoker_Effect_Palladium_CropActivity activity;

    CropRotateMinus90Listener(Smoker_Effect_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        activity.titleText.setVisibility(View.GONE);
        activity.rotateRightPanel.setVisibility(View.GONE);
        activity.rotateLeftPanel.setVisibility(View.VISIBLE);
        //footer tab color
        activity.cropTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.rotateRightTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        // Only the rotate-left tab turns white; the crop and rotate-right tabs get bottom_br.
        activity.rotateLeftTab.setBackgroundColor(activity.getResources().getColor(R.color.white));

        activity.cropButton.setImageResource(R.drawable.smoker_effect_palladium_btn_crop);
        activity.rotateLeftButton.setImageResource(R.drawable.smoker_effect_palladium_change_btn_rotate_left);
        activity.rotateRightButton.setImageResource(R.drawable.smoker_effect_palladium_btn_rotate_right);

        // ROTATE_M90D turns the opposite way to CropRotate90Listener's ROTATE_90D, so one click of
        // each leaves the image where it started.
        activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
    }
}
