/*
 * Shows the image files of one folder in a RecyclerView: each bind decodes folderPath/fileName
 * from disk and sets the bitmap on the holder's image.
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

public class FileImageAdapter extends RecyclerView.Adapter<FileImageAdapter.FileImageViewHolder> {

    /**
     * Static: holds only the bitmap decoded by the latest bind, shared by all instances.
     */
    public static Bitmap bitmap;
    /**
     * Static, so creating another FileImageAdapter changes the folder that every existing instance
     * reads on its next bind.
     */
    public static String folderPath;
    public ArrayList fileNames;
    Context context;

    public FileImageAdapter(Context context, ArrayList fileNames, String path) {
        this.fileNames = fileNames;
        this.context = context;
        FileImageAdapter.folderPath = path;
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }

    @Override
    public void onBindViewHolder(FileImageViewHolder holder, int position) {
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, which leaves
        // the cell empty.
        bitmap = BitmapFactory.decodeFile(FileImageAdapter.folderPath + "/" + fileNames.get(position));
        holder.image.setImageBitmap(bitmap);
    }

    @Override
    public FileImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smoker_effect_palldium_sticker_adapter_item, parent, false);
        return new FileImageViewHolder(view);
    }

    /**
     * ViewHolder class for FileImageAdapter
     * **/
    public class FileImageViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public FileImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.img);
        }
    }
}
