/*
 * Handles taps in the downloaded-sticker grid that OnlineStickerAdapter.showStickerList opens. It
 * decodes the tapped file in folder, passes the bitmap to the edit activity's
 * addStickerFromBitmap, then closes the dialog.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener.ItemTouchCallback;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_EditActivity;

import java.io.File;
import java.util.ArrayList;

class LocalImageClickListener implements ItemTouchCallback {

    final OnlineStickerAdapter adapter;
    final File folder;
    final ArrayList fileNames;
    final Dialog dialog;

    LocalImageClickListener(OnlineStickerAdapter adapter, File folder, ArrayList fileNames, Dialog dialog) {

        this.adapter = adapter;
        this.folder = folder;
        this.fileNames = fileNames;
        this.dialog = dialog;

    }

    @Override
    public void onItemClick(View view, int position) {

        // fileNames is the list the grid adapter shows, so position maps to the tapped cell's
        // file.
        Bitmap bitmap = BitmapFactory.decodeFile(folder.getAbsolutePath() + "/" + fileNames.get(position));

        ((Smoker_Effect_Palladium_EditActivity) adapter.activity).addStickerFromBitmap(bitmap);
        dialog.dismiss();

    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
