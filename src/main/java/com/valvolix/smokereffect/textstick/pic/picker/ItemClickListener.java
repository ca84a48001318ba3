/*
 * Click handler for one item of an OnlineStickerAdapter. It stores the item's name in the static
 * subFolder, then passes that name and the item's position to showDownloadDialog.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final OnlineStickerAdapter adapter;
    final int position;

    ItemClickListener(OnlineStickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OnlineStickerAdapter.subFolder = this.adapter.stickers.get(this.position).getName();
        this.adapter.showDownloadDialog(OnlineStickerAdapter.subFolder, this.position);
    }
}
