/*
 * Fills a RecyclerView with images whose list items are drawable resource ids. Clicking an image
 * hands its id to the edit activity through a ResourceClickListener.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.smokereffect.textstick.pic.R;

import java.util.ArrayList;

public class DrawableListAdapter extends RecyclerView.Adapter<DrawableListAdapter.DrawableViewHolder> {

    /**
     * Raw list whose elements must print as an int, since binding parses their string form, and
     * ResourceClickListener casts each one to Integer.
     */
    ArrayList items;
    Context context;
    private Bitmap bitmap;

    public DrawableListAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DrawableViewHolder holder, int position) {
        bitmap = BitmapFactory.decodeFile(String.valueOf(items.get(position)));
        holder.image.setImageResource(Integer.parseInt(String.valueOf(items.get(position))));

        // A new listener is attached on every bind, so a recycled holder reports the position it
        // was last bound to.
        holder.image.setOnClickListener(new ResourceClickListener(this, position));
    }

    @Override
    public DrawableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smoker_effect_palladium_adapter_item_snapy, parent, false);
        return new DrawableViewHolder(view);
    }

    /**
     * ViewHolder class for DrawableListAdapter
     * **/
    public class DrawableViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public DrawableViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.img1);

        }
    }
}
