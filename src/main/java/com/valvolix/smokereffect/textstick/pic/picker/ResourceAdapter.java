/*
 * Binds an int array of drawable resource ids to a RecyclerView, one image per id in array order;
 * it attaches no click handling.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.smokereffect.textstick.pic.R;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ResourceViewHolder> {

    Context context;
    /**
     * Kept by reference as passed, so later changes to the array show on the next bind and count.
     */
    int[] resources;

    public ResourceAdapter(Context context, int[] resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return resources.length;
    }

    @Override
    public void onBindViewHolder(ResourceViewHolder holder, final int position) {
        // position indexes the array directly, so item order equals array order.
        holder.image.setImageResource(resources[position]);
    }

    @Override
    public ResourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item layout and img1 view as ResourceGridAdapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smoker_effect_palladium_adapter_item, parent, false);
        return new ResourceViewHolder(view);
    }

    /**
     * ViewHolder class for ResourceAdapter
     * **/
    public class ResourceViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ResourceViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.img1);
        }
    }
}
