package com.valvolix.smokereffect.textstick.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class Smoker_Effect_Palladium_Creation_Preview extends AppCompatActivity {

    ImageView previewView;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.smoker_effect_palladium_activity_creation_preview);
        previewView = findViewById(R.id.preview_img);
        previewView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image")));
        findViewById(R.id.btn_back).setOnClickListener(new PreviewBackListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new PreviewSaveClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new PreviewShareClickListener(this));
        findViewById(R.id.btn_apply).setOnClickListener(new PreviewApplyClickListener(this));
        findViewById(R.id.btn_process).setOnClickListener(new PreviewProcessClickListener(this));
    }

    private Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    // Saves the shown picture as a new JPEG in the app folder, as the Filter screen does
    void saveImage(ImageView view) {
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name));
            file.mkdirs();
            try (FileOutputStream fileOutputStream = new FileOutputStream(new File(file, DateFormat.format("yyyy-MM-dd_HH-mm-ss", new Date()) + ".jpeg"))) {
                bitmapOf(view).compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            Toast.makeText(this, "Image Save Successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
        }
    }

    void shareImage(ImageView view) {
        Smoker_Effect_Palladium_ShareActivity.sendImage(this, bitmapOf(view));
    }

    void applyToPreview(ImageView view) {
        Smoker_Effect_Palladium_ShareActivity.sendImage(this, bitmapOf(view));
    }

    void processPreview(ImageView view) {
        Smoker_Effect_Palladium_ShareActivity.sendImage(this, bitmapOf(view));
    }
}
