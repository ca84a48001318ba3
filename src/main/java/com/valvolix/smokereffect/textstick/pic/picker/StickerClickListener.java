package com.valvolix.smokereffect.textstick.pic.picker;

import android.view.View;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final int position;

    StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter.stickerFolder = this.adapter.stickers.get(this.position).getName();
        this.adapter.showDownloadDialog(StickerAdapter.stickerFolder, this.position);
    }
}
