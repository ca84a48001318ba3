package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

import com.valvolix.smokereffect.textstick.pic.picker.CategoryListAdapter;
import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

class EffectTabClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    EffectTabClickListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.textOptions.setVisibility(View.GONE);
        this.activity.styleOptions.setVisibility(View.GONE);
        this.activity.effectOptions.setVisibility(View.GONE);
        this.activity.opacityBar.setVisibility(View.GONE);
        this.activity.thumbnailList.setVisibility(View.GONE);
        this.activity.stickerView.setOnTouchListener(new NoOpTouchListener());
        this.activity.mainPanel.setVisibility(View.GONE);
        this.activity.sizePanel.setVisibility(View.GONE);
        this.activity.spacingPanel.setVisibility(View.GONE);
        this.activity.galleryPanel.setVisibility(View.GONE);
        this.activity.effectPanel.setVisibility(View.VISIBLE);
        this.activity.stylePanel.setVisibility(View.GONE);
        this.activity.opacityPanel.setVisibility(View.GONE);
        this.activity.flipPanel.setVisibility(View.GONE);
        this.activity.fontPanel.setVisibility(View.GONE);
        this.activity.galleryTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.effectTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.styleTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.fontTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.opacityTab.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.flipTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.textTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.eraserTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.shapeTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.smokeButton.setImageResource(R.drawable.smoker_effect_palladium_smoke_str);
        this.activity.galleryButton.setImageResource(R.drawable.smoker_effect_palladium_icon_gallery);
        this.activity.eraserButton.setImageResource(R.drawable.smoker_effect_palladium_icon_eraser);
        this.activity.textButton.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
        this.activity.opacityButton.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
        this.activity.verticalFlipButton.setImageResource(R.drawable.smoker_effect_palladium_icon_verical_flip);
        this.activity.horizontalFlipButton.setImageResource(R.drawable.smoker_effect_palladium_icon_horizontal_flip);
        this.activity.patternList.clear();
        this.activity.new LoadPatternsTask().execute();

        if (Smoker_Effect_Palladium_EditActivity.backgroundGrid.getVisibility() == View.GONE) {
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.VISIBLE);
        } else {
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        }
        this.activity.new LoadPatternsTask().execute();
        if (this.activity.isOnline()) {
            this.activity.patternList.clear();
            this.activity.patternAdapter = new CategoryListAdapter(this.activity, this.activity.patternList);
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setAdapter(this.activity.patternAdapter);
            return;
        }
        this.activity.emptyView.setVisibility(View.VISIBLE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
    }
}
