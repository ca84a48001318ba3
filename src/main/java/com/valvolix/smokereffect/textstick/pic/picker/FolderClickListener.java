/*
 * Opens a dialog listing the stickers of one downloaded folder when its thumbnail is clicked. It
 * reads the file names under AppConstants.stickerDir plus the folder name and shows them three per
 * row through FileImageAdapter. It then attaches a touch listener whose FolderFileClickListener
 * adds the tapped file to the editor and closes the dialog.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;
import com.valvolix.smokereffect.textstick.pic.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FolderClickListener implements View.OnClickListener {

    final FolderStickerAdapter owner;
    final String folderName;

    FolderClickListener(FolderStickerAdapter folderStickerAdapter, String folderName) {

        owner = folderStickerAdapter;
        this.folderName = folderName;
    }

    @Override
    public void onClick(View view) {

        Dialog dialog = new Dialog(owner.context);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.smoker_effect_palldium_rowlayout1, null, false);
        dialog.setContentView(dialogView);

        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler);

        // No separator is inserted, so the path is right only when stickerDir already ends with
        // one.
        File file = new File(AppConstants.stickerDir + folderName);
        List list = new ArrayList();

        // File.list returns null when the path is not a readable directory; the loop's null check
        // then gives an empty grid.
        String names[] = file.list();
        ArrayList fileNames = new ArrayList();

        for (int j = 0; names != null && j < names.length; j++) {
            fileNames.add(names[j]);
        }

        for (int l = 0; l < fileNames.size(); l++)
            list.add(Integer.valueOf(l));

        FileImageAdapter fileImageAdapter = new FileImageAdapter(owner.context, fileNames, file.getAbsolutePath());
        recyclerView.setLayoutManager(new GridLayoutManager(owner.context, 3));
        recyclerView.setAdapter(fileImageAdapter);
        // The same fileNames list backs both the grid and the click handler, so a tapped position
        // names the file shown in that cell.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(owner.context, recyclerView, new FolderFileClickListener(this, file, fileNames, dialog)));

        dialog.show();
    }
}
