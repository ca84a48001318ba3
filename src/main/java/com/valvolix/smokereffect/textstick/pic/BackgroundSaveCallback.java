/*
 * Receives the bitmap that Picasso loads for the download screen and writes it as a JPEG into a
 * Background folder on external storage, inside a subfolder named after the activity's
 * backgroundName. After a successful write it swaps the download button for the use-now button. If
 * any step throws, it shows a retry toast instead, and a failed load does nothing.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

class BackgroundSaveCallback implements Target {
    /**
     * The listener that started the load; through its activity this callback reads imageUrl and
     * backgroundName and changes the two buttons.
     */
    final DownloadSaveListener holder;

    BackgroundSaveCallback(DownloadSaveListener holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            String extStorageAppBasePath = root + "/Background/";
            File f = new File(extStorageAppBasePath);
            f.mkdir();
            String extStorageTempPath = f.getPath() + "/" + holder.activity.backgroundName;
            f = new File(extStorageTempPath);
            if (!f.exists()) {
                f.mkdirs();
            }
            // The file name is the text after the last slash of the URL, so a URL ending in
            // /bg/smoke1.jpg saves as smoke1.jpg. With no slash, lastIndexOf gives -1 and the
            // whole URL is used.
            String imgNameStr = holder.activity.imageUrl.substring(holder.activity.imageUrl.lastIndexOf('/') + 1);
            f = new File(f, imgNameStr);
            FileOutputStream fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
            // This is only reached when the write did not throw, so the use-now button appears
            // only once a saved copy exists.
            holder.activity.useNowButton.setVisibility(View.VISIBLE);
            holder.activity.downloadButton.setVisibility(View.GONE);
        } catch (Exception e) {
            Toast.makeText(holder.activity, "Try again!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {

    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }
}
