package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class ResetToolsClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    ResetToolsClickListener(Smoker_Effect_Palladium_EditActivity smoker_effect_palladium_edit_activity) {
        this.activity = smoker_effect_palladium_edit_activity;
    }

    public void onClick( View view) {
        this.activity.mainImage.setOnTouchListener(new com.valvolix.smokereffect.textstick.pic.touch.NoOpTouchListener());
        this.activity.smokeIcon.setImageResource(R.drawable.smoker_effect_palladium_smoke_str);
        this.activity.galleryIcon.setImageResource(R.drawable.smoker_effect_palladium_change_gallery);
        this.activity.eraserIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_eraser);
        this.activity.textIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
        this.activity.opacityIcon.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
        this.activity.verticalFlipIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_verical_flip);
        this.activity.horizontalFlipIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_horizontal_flip);
        this.activity.smokeTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.galleryTab.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.eraserTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.textTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.opacityTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.verticalFlipTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.horizontalFlipTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.filterTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.stickerTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.smokePanel.setVisibility(View.GONE);
        this.activity.galleryPanel.setVisibility(View.VISIBLE);
        this.activity.eraserPanel.setVisibility(View.GONE);
        this.activity.textPanel.setVisibility(View.GONE);
        this.activity.opacityPanel.setVisibility(View.GONE);
        this.activity.textColorPanel.setVisibility(View.GONE);
        this.activity.textFontPanel.setVisibility(View.GONE);
        this.activity.textSizePanel.setVisibility(View.GONE);
        this.activity.textShadowPanel.setVisibility(View.GONE);
        this.activity.smokeListPanel.setVisibility(View.GONE);
        this.activity.colorListPanel.setVisibility(View.GONE);
        this.activity.fontListPanel.setVisibility(View.GONE);
        this.activity.stickerListPanel.setVisibility(View.GONE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.seekBarLayout.setVisibility(View.GONE);
        this.activity.toolOptionsLayout.setVisibility(View.GONE);
        Smoker_Effect_Palladium_EditActivity smoker_effect_palladium_edit_activity = this.activity;
        smoker_effect_palladium_edit_activity.startActivityForResult(smoker_effect_palladium_edit_activity.createImageChooser(), 123);
        c.a.a.a_2.a(this.activity, "fadein-to-fadeout");
    }
}
