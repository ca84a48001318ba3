package com.valvolix.smokereffect.textstick.pic.picker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import b.c.a.P;

import java.io.File;
import java.io.FileOutputStream;

class ImageSaver implements P {

    final DownloadClickListener owner;

    ImageSaver(DownloadClickListener downloadclicklistener) {

        owner = downloadclicklistener;
    }

    // Save image after download.
    @Override
    public void a(Bitmap bitmap, b.c.a.C.d_2 source) {

        try {

            String path = Environment.getExternalStorageDirectory().toString();
            FileOutputStream fOutputStream = null;

            File file = new File(path + "/Demo/");

            if (!file.exists())
                file.mkdirs();

            String str2 = owner.fileName + ".png";
            File file1 = new File(file, str2);
            fOutputStream = new FileOutputStream(file1);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOutputStream);
            fOutputStream.flush();
            fOutputStream.close();

        } catch (Exception ignored) {
        }
    }

    @Override
    public void a(Drawable drawable) {
    }

    @Override
    public void b(Drawable drawable) {
    }
}
