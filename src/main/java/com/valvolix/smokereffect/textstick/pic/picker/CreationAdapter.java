package com.valvolix.smokereffect.textstick.pic.picker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.smokereffect.textstick.pic.R;

import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {

    public String folderPath;
    public ArrayList<String> fileNames;
    Context context;

    public CreationAdapter(Context context, ArrayList<String> fileNames, String path) {
        this.fileNames = fileNames;
        this.context = context;
        this.folderPath = path;
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, int position) {
        String path = folderPath + "/" + fileNames.get(position);
        holder.image.setImageBitmap(BitmapFactory.decodeFile(path));
        holder.itemView.setOnClickListener(new CreationClickListener(context, path));
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smoker_effect_palladium_adapter_creation_item, parent, false);
        return new CreationViewHolder(view);
    }

    /**
     * ViewHolder class for CreationAdapter
     * **/
    public class CreationViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public CreationViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.img);
        }
    }
}
