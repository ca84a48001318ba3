package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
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

public class BackgroundAdapter extends BaseAdapter {

    ArrayList<BackgroundCategory> categories;
    Activity activity;
    LayoutInflater inflater;

    public BackgroundAdapter(FragmentActivity activity, ArrayList<BackgroundCategory> objects) {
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

        View row = inflater.inflate(R.layout.smoker_effect_palladium_adapter_category_list, viewGroup, false);

        TextView titleView = (TextView) row.findViewById(R.id.category_name);
        ImageView moreView = (ImageView) row.findViewById(R.id.show_more);
        RecyclerView recycler = (RecyclerView) row.findViewById(R.id.sub_category_recycler);

        titleView.setText(categories.get(position).getName());
        moreView.setOnClickListener(new ShowMoreClickListener(this, position));

        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new SubCategoryAdapter(activity, categories.get(position).getSubCategories(), categories.get(position).getName()));

        return row;
    }
}
