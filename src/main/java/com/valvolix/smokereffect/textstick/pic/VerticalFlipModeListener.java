package com.valvolix.smokereffect.textstick.pic;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

class VerticalFlipModeListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    VerticalFlipModeListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photoImageView.setOnTouchListener(new NoOpTouchListener());

        activity.firstEditLayout.setVisibility(View.GONE);
        activity.secondEditLayout.setVisibility(View.GONE);
        activity.thirdEditLayout.setVisibility(View.GONE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.fifthEditLayout.setVisibility(View.GONE);
        activity.fourthEditLayout.setVisibility(View.GONE);
        // Highlight only the vertical flip tab
        activity.firstMenuTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.secondMenuTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.thirdMenuTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.fourthMenuTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.fifthMenuTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.sixthMenuTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.seventhMenuTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.verticalFlipTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
        activity.horizontalFlipTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.smokeIcon.setImageResource(R.drawable.smoker_effect_palladium_smoke_str);
        activity.galleryIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_gallery);
        activity.eraserIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_eraser);
        activity.textIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
        activity.opacityIcon.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.smoker_effect_palladium_change_v_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_horizontal_flip);
        activity.firstOptionsPanel.setVisibility(View.GONE);
        activity.secondOptionsPanel.setVisibility(View.GONE);
        activity.thirdOptionsPanel.setVisibility(View.GONE);
        activity.fourthOptionsPanel.setVisibility(View.GONE);
        activity.fifthOptionsPanel.setVisibility(View.GONE);
        activity.sixthOptionsPanel.setVisibility(View.GONE);
        activity.seventhOptionsPanel.setVisibility(View.GONE);
        activity.eighthOptionsPanel.setVisibility(View.GONE);
        activity.verticalFlipPanel.setVisibility(View.VISIBLE);
        activity.horizontalFlipPanel.setVisibility(View.GONE);

        activity.photoImageView.setOnTouchListener(new NoOpTouchListener());

        if (Smoker_Effect_Palladium_EditActivity.sourceBitmap == null) {
            Toast.makeText(activity,"Gallery Image are Not Selected,First Select the Gallery Image",Toast.LENGTH_SHORT).show();
        } else {
            Bitmap value = ((BitmapDrawable) activity.photoImageView.getDrawable()).getBitmap();
            Smoker_Effect_Palladium_EditActivity.sourceBitmap = activity.flipVertical(value);
            activity.photoImageView.setImageBitmap(Smoker_Effect_Palladium_EditActivity.sourceBitmap);
        }
    }
}
