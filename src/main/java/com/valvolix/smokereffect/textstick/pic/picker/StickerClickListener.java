package com.valvolix.smokereffect.textstick.pic.picker;

import android.view.View;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final int position;

    StickerClickListener(StickerAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter.stickerFolder = this.adapter.stickers.get(this.position).getName();
        this.adapter.showDownloadDialog(StickerAdapter.stickerFolder, this.position);
    }
}
