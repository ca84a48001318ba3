package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

import com.valvolix.smokereffect.textstick.pic.picker.CategoryListAdapter;
import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

class StyleTabClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    StyleTabClickListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.textOptions.setVisibility(View.GONE);
        this.activity.effectOptions.setVisibility(View.GONE);
        this.activity.styleOptions.setVisibility(View.GONE);
        this.activity.opacityBar.setVisibility(View.GONE);

        this.activity.stickerView.setOnTouchListener(new NoOpTouchListener());

        if (this.activity.isOnline()) {
            this.activity.emptyView.setVisibility(View.GONE);
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.VISIBLE);
            this.activity.patternList.clear();
            this.activity.patternAdapter = new CategoryListAdapter(this.activity, this.activity.patternList);
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setAdapter(this.activity.patternAdapter);
            this.activity.new LoadBackgroundsTask().execute();

            return;
        }
        this.activity.emptyView.setVisibility(View.VISIBLE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
    }
}
