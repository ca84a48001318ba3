/*
 * Reacts to taps in the folder sticker grid by decoding the tapped file and adding it to the edit
 * activity as a sticker, then closing the dialog; long presses do nothing.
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

class FolderFileClickListener implements ItemTouchCallback {

    final FolderClickListener owner;
    final File folder;
    final ArrayList files;
    final Dialog dialog;

    FolderFileClickListener(FolderClickListener owner, File folder, ArrayList files, Dialog dialog) {

        this.owner = owner;
        this.folder = folder;
        this.files = files;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {

        Bitmap bitmap = BitmapFactory.decodeFile(folder.getAbsolutePath() + "/" + files.get(position));
        ((Smoker_Effect_Palladium_EditActivity) owner.owner.context).addStickerFromBitmap(bitmap);
        dialog.dismiss();
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
