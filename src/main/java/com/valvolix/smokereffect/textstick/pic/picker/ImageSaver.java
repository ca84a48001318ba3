/*
 * Picasso target that writes the loaded thumbnail as a PNG into a Demo folder on external storage,
 * named after the owning DownloadClickListener's fileName.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

class ImageSaver implements Target {

    final DownloadClickListener owner;

    ImageSaver(DownloadClickListener owner) {

        this.owner = owner;
    }

    // Save image after download.
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom source) {

        try {

            String path = Environment.getExternalStorageDirectory().toString();
            File file = new File(path + "/Demo/");

            if (!file.exists())
                file.mkdirs();

            // Any failure while creating the folder or opening or writing the file ends silently
            // in the outer catch.
            FileOutputStream fOutputStream = new FileOutputStream(new File(file, owner.fileName + ".png"));

            try {
                // PNG is lossless, so the quality value 90 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOutputStream);
                fOutputStream.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                fOutputStream.close();
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }
}
