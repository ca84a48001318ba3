package com.valvolix.smokereffect.textstick.pic.picker;

import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_FilterActivity;

class FilterThumbClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_FilterActivity activity;
    final int position;

    FilterThumbClickListener(Smoker_Effect_Palladium_FilterActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.applyFilter(position);
    }
}
