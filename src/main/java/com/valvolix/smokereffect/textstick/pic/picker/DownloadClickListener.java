package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Dialog;
import android.view.View;

import com.squareup.picasso.Picasso;

/**
 * Click Listener For Download Sticker
 */
class DownloadClickListener implements View.OnClickListener {

    final OnlineStickerAdapter adapter;
    final Dialog variableDialog;
    final String fileName;
    final int position;
    StickerAdapter stickerAdapter;

    DownloadClickListener(OnlineStickerAdapter onlinestickeradapter, int i, Dialog dialog, String str) {

        adapter = onlinestickeradapter;
        position = i;
        variableDialog = dialog;
        fileName = str;
    }

    DownloadClickListener(StickerAdapter stickeradapter, int i, Dialog dialog, String str) {
        this((OnlineStickerAdapter) null, i, dialog, str);
        stickerAdapter = stickeradapter;
    }

    @Override
    public void onClick(View view) {

        if (stickerAdapter != null) {
            String zipUrl = stickerAdapter.stickers.get(position).getZipUrl();
            String zipName = zipUrl.substring(zipUrl.lastIndexOf('/') + 1);
            stickerAdapter.fileName = zipName.substring(0, zipName.lastIndexOf('.'));
            stickerAdapter.new StickerDownloader(stickerAdapter.activity, zipUrl, variableDialog);
            Picasso.with(stickerAdapter.activity).load(stickerAdapter.stickers.get(position).getThumbUrl()).into(stickerAdapter.imageSaver = new ImageSaver(this));
            variableDialog.dismiss();
            return;
        }

        String spliting = adapter.stickers.get(position).getZipUrl();
        String downloadName = spliting.substring(spliting.lastIndexOf('/') + 1);
        adapter.downloadName = downloadName.substring(0, downloadName.lastIndexOf('.'));

        adapter.new DownloadController(adapter.activity, spliting, variableDialog);

        Picasso.with(adapter.activity).load(adapter.stickers.get(position).getThumbUrl()).into(adapter.imageSaver = new ImageSaver(this));

        variableDialog.dismiss();

    }
}
