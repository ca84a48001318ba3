/*
 * Opens the background download screen for a tapped category item, passing that item's image and
 * the category name as intent extras.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvolix.smokereffect.textstick.pic.Class.BackgroundItem;

import java.util.ArrayList;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final Smoker_Effect_Palladium_MoreCategoryListActivity activity;
    final ArrayList items;
    final String name;

    CategoryItemClickListener(Smoker_Effect_Palladium_MoreCategoryListActivity activity, ArrayList items, String name) {
        this.activity = activity;
        this.items = items;
        this.name = name;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Smoker_Effect_Palladium_DownloadBackgroundActivity.class);
        // The position indexes items directly, so items must follow the list's displayed order and
        // hold only BackgroundItem objects; otherwise get or the cast throws.
        intent.putExtra("image", ((BackgroundItem) items.get(position)).getImage());
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }
}
