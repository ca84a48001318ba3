/*
 * Shows an int array of drawable resource ids as images in a RecyclerView; the grid arrangement
 * comes from whatever layout manager the caller sets, and no listeners are attached here.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.smokereffect.textstick.pic.R;

public class ResourceGridAdapter extends RecyclerView.Adapter<ResourceGridAdapter.ResourceGridViewHolder> {

    Context context;
    /**
     * Held by reference, not copied; getItemCount follows its length.
     */
    int[] resources;

    public ResourceGridAdapter(Context context, int[] resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return resources.length;
    }

    @Override
    public void onBindViewHolder(ResourceGridViewHolder holder, final int position) {
        // position indexes the array directly, so cell order equals array order.
        holder.image.setImageResource(resources[position]);
    }

    @Override
    public ResourceGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smoker_effect_palladium_adapter_item, parent, false);
        return new ResourceGridViewHolder(view);
    }

    /**
     * ViewHolder class for ResourceGridAdapter
     * **/
    public class ResourceGridViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ResourceGridViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.img1);
        }
    }
}
