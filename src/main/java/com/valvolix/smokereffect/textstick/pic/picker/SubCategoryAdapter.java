package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valvolix.smokereffect.textstick.pic.Class.BackgroundItem;
import com.valvolix.smokereffect.textstick.pic.R;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ThumbViewHolder> {
    Activity activity;
    ArrayList<BackgroundItem> items;
    String categoryName;

    public SubCategoryAdapter(Activity activity, ArrayList<BackgroundItem> items, String categoryName) {
        this.activity = activity;
        this.items = items;
        this.categoryName = categoryName;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbViewHolder(LayoutInflater.from(activity).inflate(R.layout.smoker_effect_palladium_adapter_background_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbViewHolder holder, int position) {
        Picasso.with(activity).load(items.get(position).getThumb()).into(holder.thumb);
        holder.thumb.setOnClickListener(new SubCategoryClickListener(this, position));
    }

    public class ThumbViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;

        public ThumbViewHolder(View view) {
            super(view);
            thumb = (ImageView) view.findViewById(R.id.bg_thumb);
        }
    }
}
