package com.valvolix.smokereffect.textstick.pic.picker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.smokereffect.textstick.pic.R;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_FilterActivity;

public class FilterThumbAdapter extends RecyclerView.Adapter<FilterThumbAdapter.FilterThumbViewHolder> {

    Smoker_Effect_Palladium_FilterActivity activity;
    int[] thumbnails;

    public FilterThumbAdapter(Smoker_Effect_Palladium_FilterActivity activity, int[] thumbnails) {
        this.activity = activity;
        this.thumbnails = thumbnails;
    }

    @Override
    public int getItemCount() {
        return thumbnails.length;
    }

    @Override
    public void onBindViewHolder(FilterThumbViewHolder holder, final int position) {
        holder.image.setImageResource(thumbnails[position]);
        holder.itemView.setOnClickListener(new FilterThumbClickListener(activity, position));
    }

    @Override
    public FilterThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smoker_effect_palladium_adapter_item, parent, false);
        return new FilterThumbViewHolder(view);
    }

    /**
     * ViewHolder class for FilterThumbAdapter
     * **/
    public class FilterThumbViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public FilterThumbViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.img1);
        }
    }
}
