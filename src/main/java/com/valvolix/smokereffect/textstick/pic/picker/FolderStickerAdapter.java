/*
 * Shows one grid cell per image file in folderPath, titled with the file's name minus its
 * extension. Clicking a thumbnail creates a FolderClickListener with that title. That listener
 * opens the pack folder of the same name under the sticker directory.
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
import android.widget.TextView;

import com.valvolix.smokereffect.textstick.pic.R;

import java.util.ArrayList;

public class FolderStickerAdapter extends RecyclerView.Adapter<FolderStickerAdapter.FolderViewHolder> {

    /**
     * File names with an extension; each must contain a dot, or the substring in onBindViewHolder
     * throws.
     */
    public ArrayList<String> names;
    Context context;
    ImageView thumbnail;
    TextView title;
    String folderPath;
    LayoutInflater inflater;
    Bitmap bitmap;

    public FolderStickerAdapter(Context context, ArrayList<String> names, String folderPath) {
        this.context = context;
        this.names = names;
        this.folderPath = folderPath;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, final int position) {

        // Example: cats.png becomes cats, used both as the cell title and as the folder name to
        // open.
        String folderName = names.get(position).substring(0, names.get(position).lastIndexOf('.'));

        // Each bind decodes the file again; the result is kept in the shared bitmap field only
        // until the next bind.
        bitmap = BitmapFactory.decodeFile(folderPath + "/" + names.get(position));

        holder.thumbnail.setImageBitmap(bitmap);

        holder.title.setText(folderName);

        // The listener keeps this adapter so it can reach its context for the dialog and the
        // activity cast.
        holder.thumbnail.setOnClickListener(new FolderClickListener(this, folderName));

    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.smoker_effect_palldium_online_grid_adpter_item, parent, false);
        return new FolderViewHolder(view);
    }

    /**
     * ViewHolder class for FolderStickerAdapter
     * **/
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title;

        public FolderViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.homeimage);
            title = (TextView) view.findViewById(R.id.video_nm);
        }
    }
}
