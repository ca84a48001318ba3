package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Dialog;
import android.view.View;

import b.c.a.C;

/**
 * Click Listener For Download Sticker
 */
class DownloadClickListener implements View.OnClickListener {

    final OnlineStickerAdapter adapter;
    final Dialog variableDialog;
    final String fileName;
    final int position;

    DownloadClickListener(OnlineStickerAdapter onlinestickeradapter, int i, Dialog dialog, String str) {

        adapter = onlinestickeradapter;
        position = i;
        variableDialog = dialog;
        fileName = str;
    }

    @Override
    public void onClick(View view) {

        String spliting = adapter.stickers.get(position).getZipUrl();
        String downloadName = spliting.substring(spliting.lastIndexOf('/') + 1);
        adapter.downloadName = downloadName.substring(0, downloadName.lastIndexOf('.'));

        adapter.new DownloadController(adapter.activity, spliting, variableDialog);

        C.a(adapter.activity).a(adapter.stickers.get(position).getThumbUrl()).a(new ImageSaver(this));

        variableDialog.dismiss();

    }
}
