package com.valvolix.smokereffect.textstick.pic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Smoker_Effect_Palladium_ShareActivity extends AppCompatActivity {

    ImageView shareImage;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.smoker_effect_palladium_activity_share);
        shareImage = findViewById(R.id.share_img);
        shareImage.setImageBitmap(Smoker_Effect_Palladium_FilterActivity.filteredBitmap);
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btn_send).setOnClickListener(new ShareFilterActionClickListener(this));
        findViewById(R.id.btn_share_filter).setOnClickListener(new ShareFilterClickListener(this));
        findViewById(R.id.btn_share_option).setOnClickListener(new ShareFilterOptionClickListener(this));
        findViewById(R.id.btn_home).setOnClickListener(new ShareFinishClickListener(this));
    }

    void shareBitmap(Bitmap bitmap) {
        sendImage(this, bitmap);
    }

    void sendBitmap(Bitmap bitmap) {
        sendImage(this, bitmap);
    }

    void applyShareFilter(Bitmap bitmap) {
        sendImage(this, bitmap);
    }

    void setShareFilter(Bitmap bitmap) {
        sendImage(this, bitmap);
    }

    // Writes the picture to the cache and sends it as a content:// image through a chooser
    static void sendImage(Activity activity, Bitmap bitmap) {
        try {
            File file = new File(activity.getCacheDir(), "share.jpeg");
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Try again!", Toast.LENGTH_SHORT).show();
        }
    }
}
