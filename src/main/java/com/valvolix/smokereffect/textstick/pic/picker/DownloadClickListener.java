/*
 * Handles the Download button of a sticker dialog for either an OnlineStickerAdapter or a
 * StickerAdapter. On click it takes the chosen sticker's zip URL and stores the zip's base name on
 * that adapter. It then starts the adapter's downloader with the dialog, has Picasso load the
 * thumbnail into a new ImageSaver kept on the adapter, and closes the dialog.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Dialog;
import android.view.View;

import com.squareup.picasso.Picasso;

/**
 * Click Listener For Download Sticker
 */
class DownloadClickListener implements View.OnClickListener {

    final OnlineStickerAdapter adapter;
    final Dialog dialog;
    final String fileName;
    final int position;
    /**
     * Set only by the StickerAdapter constructor; when it is non-null, onClick takes that branch
     * and never reads adapter, which is null there.
     */
    StickerAdapter stickerAdapter;

    DownloadClickListener(OnlineStickerAdapter adapter, int position, Dialog dialog, String fileName) {

        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
        this.fileName = fileName;
    }

    DownloadClickListener(StickerAdapter stickerAdapter, int position, Dialog dialog, String fileName) {
        this((OnlineStickerAdapter) null, position, dialog, fileName);
        this.stickerAdapter = stickerAdapter;
    }

    @Override
    public void onClick(View view) {

        if (stickerAdapter != null) {
            String zipUrl = stickerAdapter.stickers.get(position).getZipUrl();
            // Example: a URL ending in /packs/cats.zip gives cats.zip, then the part before the
            // last dot, cats, becomes the download name.
            String zipName = zipUrl.substring(zipUrl.lastIndexOf('/') + 1);
            stickerAdapter.fileName = zipName.substring(0, zipName.lastIndexOf('.'));
            stickerAdapter.new StickerDownloader(stickerAdapter.activity, zipUrl, dialog);
            // The ImageSaver names its PNG after this listener's fileName, the constructor
            // argument, not after the base name just stored on the adapter.
            Picasso.with(stickerAdapter.activity).load(stickerAdapter.stickers.get(position).getThumbUrl()).into(stickerAdapter.imageSaver = new ImageSaver(this));
            dialog.dismiss();
            return;
        }

        String zipUrl = adapter.stickers.get(position).getZipUrl();
        String downloadName = zipUrl.substring(zipUrl.lastIndexOf('/') + 1);
        adapter.downloadName = downloadName.substring(0, downloadName.lastIndexOf('.'));

        adapter.new DownloadController(adapter.activity, zipUrl, dialog);

        Picasso.with(adapter.activity).load(adapter.stickers.get(position).getThumbUrl()).into(adapter.imageSaver = new ImageSaver(this));

        dialog.dismiss();

    }
}
