package com.valvolix.smokereffect.textstick.pic.picker;

import android.content.Intent;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_DownloadBackgroundActivity;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_EditActivity;

class SubCategoryClickListener implements View.OnClickListener {
    final SubCategoryAdapter adapter;
    final int position;

    SubCategoryClickListener(SubCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String banner = adapter.items.get(position).getImage();
        if (adapter.activity instanceof Smoker_Effect_Palladium_EditActivity) {
            Picasso.with(adapter.activity).load(banner).into(Smoker_Effect_Palladium_EditActivity.selectedFrame);
            Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
            return;
        }
        Intent intent = new Intent(adapter.activity, Smoker_Effect_Palladium_DownloadBackgroundActivity.class);
        intent.putExtra("image", banner);
        intent.putExtra("name", adapter.categoryName);
        adapter.activity.startActivity(intent);
    }
}
