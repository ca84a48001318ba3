/*
 * Backs a list of background categories in which each row shows a category name above a horizontal
 * RecyclerView of that category's subcategories, served by its own SubCategoryAdapter. The
 * constructor stores the list it is given in the static categories field. That field is then
 * shared by every instance, and getCount and getView both read it.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.smokereffect.textstick.pic.Class.BackgroundCategory;
import com.valvolix.smokereffect.textstick.pic.R;

import java.util.ArrayList;

public class CategoryListAdapter extends BaseAdapter {

    /**
     * Static, so building a new adapter replaces the list that every existing instance counts and
     * binds from.
     */
    public static ArrayList<BackgroundCategory> categories = new ArrayList<BackgroundCategory>();
    RecyclerView recycler;
    Activity activity;
    LayoutInflater inflater;
    SubCategoryAdapter subAdapter;
    private TextView titleView;
    private ImageView moreView;

    public CategoryListAdapter(android.support.v4.app.FragmentActivity activity, ArrayList<BackgroundCategory> objects) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        categories = objects;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call and the recycled view argument is not used, so
        // each row gets its own RecyclerView and sub-adapter.
        View row = inflater.inflate(R.layout.smoker_effect_palladium_adapter_category_list, viewGroup, false);

        titleView = (TextView) row.findViewById(R.id.category_name);
        moreView = (ImageView) row.findViewById(R.id.show_more);
        recycler = (RecyclerView) row.findViewById(R.id.sub_category_recycler);

        titleView.setText(categories.get(position).getName());
        // The show-more icon is hidden for every category.
        moreView.setVisibility(View.GONE);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        subAdapter = new SubCategoryAdapter(activity, categories.get(position).getSubCategories(), categories.get(position).getName());
        recycler.setAdapter(subAdapter);
        recycler.setLayoutManager(layoutmanager);

        return row;

    }
}
