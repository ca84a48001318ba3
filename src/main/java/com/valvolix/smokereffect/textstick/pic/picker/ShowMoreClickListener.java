package com.valvolix.smokereffect.textstick.pic.picker;

import android.content.Intent;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_MoreCategoryListActivity;

class ShowMoreClickListener implements View.OnClickListener {
    final BackgroundAdapter adapter;
    final int position;

    ShowMoreClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, Smoker_Effect_Palladium_MoreCategoryListActivity.class);
        intent.putExtra("Seemore", adapter.categories.get(position).getSubCategories());
        intent.putExtra("categoryName", adapter.categories.get(position).getName());
        adapter.activity.startActivity(intent);
    }
}
