/*
 * Handles taps in the downloaded-sticker grid built by showStickerGrid. A tap opens
 * Smoker_Effect_Palladium_EditActivity with the chosen file's absolute path in the "sticker"
 * extra, then dismisses the grid dialog; long presses do nothing.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_EditActivity;

import java.io.File;
import java.util.ArrayList;

class StickerPickListener implements RecyclerTouchListener.ItemTouchCallback {
    final StickerAdapter adapter;
    final File dir;
    final Dialog dialog;
    final ArrayList stickerNames;

    StickerPickListener(StickerAdapter adapter, File dir, ArrayList stickerNames, Dialog dialog) {
        this.adapter = adapter;
        this.dir = dir;
        this.stickerNames = stickerNames;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(this.adapter.activity, Smoker_Effect_Palladium_EditActivity.class);
        // Builds the path from the folder and the listed name: folder /s/hearts and name h1.png
        // give "/s/hearts/h1.png". The position indexes the same list the grid adapter shows.
        intent.putExtra("sticker", this.dir.getAbsolutePath() + "/" + this.stickerNames.get(position));
        this.adapter.activity.startActivity(intent);
        // Dismissed after the activity is started, so the grid dialog does not stay open behind
        // the editor.
        this.dialog.dismiss();
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
