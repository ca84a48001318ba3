/*
 * Start screen that gets a photo from the gallery or camera, stores it in the static
 * selectedBitmap, opens the crop screen and finishes itself. The gallery and camera buttons pass
 * clicks to listeners, onActivityResult handles both kinds of result, and createImageChooser
 * builds a chooser over each app that can return an image. onCreate shows a banner ad when the
 * network is up, and onDestroy releases the shared AppConfig ads.
 */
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
    /**
     * Static hand-off to CropActivity, which reads it in its onCreate; it stays set after this
     * activity finishes.
     */
    static Bitmap selectedBitmap;
    Button cameraButton;
    Button galleryButton;
    Uri imageUri;
    TextView toolbarText;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 carries a content URI; the bitmap is loaded from that URI through the
        // content resolver.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            try {
                // On IOException, selectedBitmap keeps its previous value and the crop screen
                // still opens.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            startActivity(new Intent(this, Smoker_Effect_Palladium_CropActivity.class));
            finish();
        } else if (requestCode != 12 || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
        } else {
            // Request code 12 returns the bitmap itself in the extras under the key "data".
            selectedBitmap = (Bitmap) data.getExtras().get("data");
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
        galleryButton.setOnClickListener(new GalleryStartListener(this));
        cameraButton.setOnClickListener(new CameraStartListener(this));

        if (AppConfig.isNetworkAvailable(this)) {
            try {
                AppConfig.loadBannerAd(this);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The ads are static and outlive this activity, so each one is destroyed and nulled before
     * super.onDestroy.
     */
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

    /**
     * Builds one GET_CONTENT image intent for each app that can handle it. The last one becomes
     * the chooser's main intent and the rest go in EXTRA_INITIAL_INTENTS; with three apps, the
     * third is the target and the first two are extra entries.
     */
    public Intent createImageChooser() {
        List intentList = new ArrayList();
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            Intent appIntent = new Intent(intent);
            appIntent.setPackage(resolveInfo.activityInfo.packageName);
            intentList.add(appIntent);
        }
        // With no matching app the plain intent is used alone, so get(size - 1) below never runs
        // on an empty list.
        if (intentList.isEmpty()) {
            intentList.add(intent);
        }
        Intent lastIntent = (Intent) intentList.get(intentList.size() - 1);
        // Taking the main intent out of the list keeps it from appearing twice in the chooser.
        intentList.remove(lastIntent);
        Intent chooser = Intent.createChooser(lastIntent, "Select Picture");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) intentList.toArray(new Parcelable[intentList.size()]));
        return chooser;
    }
}
