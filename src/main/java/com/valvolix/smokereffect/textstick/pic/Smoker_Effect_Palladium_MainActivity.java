package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import dorvonia.AppConfig;

public class Smoker_Effect_Palladium_MainActivity extends android.support.v7.app.AppCompatActivity {
    static Bitmap selectedBitmap;
    Button cameraButton;
    Button galleryButton;
    Uri imageUri;
    TextView toolbarText;

    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 123 && i2 == RESULT_OK && intent != null && intent.getData() != null) {
            imageUri = intent.getData();
            try {
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            startActivity(new Intent(this, Smoker_Effect_Palladium_CropActivity.class));
            finish();
        } else if (i != 12 || i2 != -1 || intent == null || intent.getExtras() == null) {
            Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
        } else {
            selectedBitmap = (Bitmap) intent.getExtras().get("data");
            startActivity(new Intent(this, Smoker_Effect_Palladium_CropActivity.class));
            finish();
        }
    }

    public void onBackPressed() {
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.smoker_effect_palladium_activity_main);
        bindViews();
        galleryButton.setOnClickListener(new MainStartListener(this));
        cameraButton.setOnClickListener(new CameraStartListener(this));

        if (AppConfig.isNetworkAvailable(this)) {
            try {
                AppConfig.loadBannerAd(this);
            } catch (Exception e) {
            }
        }
    }

    public void onDestroy() {
        if (AppConfig.interstitialAd != null) {
            AppConfig.interstitialAd.destroy();
            AppConfig.interstitialAd = null;
        }
        if (AppConfig.bannerAd != null) {
            AppConfig.bannerAd.destroy();
            AppConfig.bannerAd = null;
        }
        super.onDestroy();
    }

    public void bindViews() {
        cameraButton = findViewById(R.id.camera);
        galleryButton = findViewById(R.id.gallery);
        toolbarText = findViewById(R.id.toolbar_txt);
    }

    public Intent createImageChooser() {
        List arrayList = new ArrayList();
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            Intent intent2 = new Intent(intent);
            intent2.setPackage(resolveInfo.activityInfo.packageName);
            arrayList.add(intent2);
        }
        if (arrayList.isEmpty()) {
            arrayList.add(intent);
        }
        Intent intent3 = (Intent) arrayList.get(arrayList.size() - 1);
        arrayList.remove(intent3);
        intent3 = Intent.createChooser(intent3, "Select Picture");
        intent3.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) arrayList.toArray(new Parcelable[arrayList.size()]));
        return intent3;
    }
}
