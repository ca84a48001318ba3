/*
 * Rotates the crop image by 90 degrees on each click and marks the rotate-right tab as active. It
 * hides the title and the rotate-left panel and shows the rotate-right panel.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class CropRotate90Listener implements View.OnClickListener {
    final Smoker_Effect_Palladium_CropActivity activity;

    CropRotate90Listener(Smoker_Effect_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropButton.setImageResource(R.drawable.smoker_effect_palladium_btn_crop);
        activity.rotateLeftButton.setImageResource(R.drawable.smoker_effect_palladium_btn_rotate_left);
        // Only the rotate-right button gets its change_ drawable, which marks it as the active
        // one.
        activity.rotateRightButton.setImageResource(R.drawable.smoker_effect_palladium_change_btn_rotate_right);
        //footer tab color
        activity.cropTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.rotateRightTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.rotateLeftTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.titleText.setVisibility(View.GONE);
        activity.rotateRightPanel.setVisibility(View.VISIBLE);
        activity.rotateLeftPanel.setVisibility(View.GONE);

        // Each click adds another 90 degrees, so four clicks return the image to its starting
        // orientation. The view changes above are the same on every click.
        activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }
}
