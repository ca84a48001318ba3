/*
 * Preview screen for one downloadable background, given its image URL and name through the intent
 * extras "image" and "name". When ads are enabled and the network is up, it initializes Mobile
 * Ads, builds an AdRequest and adds a smart banner. It then checks external storage for an earlier
 * download and, if one exists, shows the use-now button in place of the download button. Last, it
 * loads the preview with Picasso and passes clicks to listeners that receive this activity.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

import dorvonia.AdIds;
import dorvonia.AppConfig;

public class Smoker_Effect_Palladium_DownloadBackgroundActivity extends android.support.v7.app.AppCompatActivity {

    ImageView displayImage;
    TextView titleText;
    LinearLayout backLayout;
    Button downloadButton;
    Button useNowButton;
    String imageUrl;
    String backgroundName;
    float defaultSize = 40.0f;
    /**
     * Built only in the ads branch of onCreate, just before loadBannerAd passes it to loadAd.
     */
    com.google.android.gms.ads.AdRequest adRequest = null;

    private void bindViews()
    {
        displayImage = findViewById(R.id.display_img);
        titleText = findViewById(R.id.toolbar_txt);
        downloadButton = findViewById(R.id.btn_download);
        useNowButton = findViewById(R.id.btn_usenow);
        backLayout = findViewById(R.id.btn_back);
    }

    public void onBackPressed() {
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.smoker_effect_palladium_activity_download_background);
        bindViews();
        if (AppConfig.adsEnabled && AppConfig.isNetworkAvailable(this)) {
            com.google.android.gms.ads.MobileAds.initialize(this, AdIds.adMobAppId);
            try {
                // If building throws, the exception is dropped and adRequest stays null;
                // loadBannerAd is still called.
                adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            } catch (Exception e) {
            }
            loadBannerAd();
        }
        // The name is both the toolbar title and the folder name under Background on external
        // storage.
        imageUrl = getIntent().getStringExtra("image");
        backgroundName = getIntent().getStringExtra("name");
        titleText.setText(backgroundName);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        // An already downloaded background can be used right away
        if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Background/" + backgroundName + "/").exists()) {
            // The file name is the URL text after its last '/', e.g. "a/b/c.jpg" gives "c.jpg"; a
            // URL with no '/' gives index -1 + 1 = 0, so the whole string is used.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Background/" + backgroundName + "/" + imageUrl.substring(imageUrl.lastIndexOf('/') + 1));
            if (file.exists()) {
                useNowButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
            }
        }
        // Picasso loads the image off the main thread and fills displayImage once it arrives, so
        // onCreate does not wait for the network.
        com.squareup.picasso.Picasso.with(this).load(imageUrl).into(displayImage);
        downloadButton.setOnClickListener(new DownloadSaveListener(this));
        useNowButton.setOnClickListener(new DownloadNextListener(this));
        backLayout.setOnClickListener(new DownloadBackListener(this));
    }

    /**
     * Shows the adView container, then adds a new banner to it and requests an ad. Any exception
     * is printed and the screen carries on without the ad.
     */
    public void loadBannerAd() {
        try {
            RelativeLayout relativeLayout = findViewById(R.id.adView);
            relativeLayout.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            // adMobTestMode picks the test banner unit id instead of the live one.
            adView.setAdUnitId(AdIds.adMobTestMode ? AdIds.testBannerAdUnitId : AdIds.bannerAdUnitId);
            relativeLayout.addView(adView);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
