/*
 * Lists the images the app has saved. onCreate reads the file names in a folder named after the
 * app at the root of external storage and shows them in a one-column grid through CreationAdapter.
 * When the folder is missing or empty, it shows the no-image layout instead and wires the
 * create-new text. The back layout and the system back button both close the screen, and a banner
 * ad is added when ads are enabled and a network is available.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dorvonia.AdIds;
import dorvonia.AppConfig;
import com.valvolix.smokereffect.textstick.pic.picker.CreationAdapter;

public class Smoker_Effect_Palladium_MyCreationActivity extends AppCompatActivity
{
    RecyclerView recyclerView;
    private TextView createNewText;
    private TextView titleText;
    private LinearLayout noImageLayout;
     private LinearLayout backLayout;

    public void onBackPressed() {

        finish();
    }
    /**
     * Holds file names, not full paths. It is filled once in onCreate and passed to the adapter
     * together with the folder's absolute path.
     */
    final ArrayList<String> creations = new ArrayList<>();
    protected void onCreate(Bundle itemData) {
        super.onCreate(itemData);
        setContentView(R.layout.smoker_effect_palladium_activity_my_creation);
        // Called right after setContentView so the view fields are set before onCreate uses them.
        initViews();

        if (AppConfig.adsEnabled && AppConfig.isNetworkAvailable(this)) {
            MobileAds.initialize(this, AdIds.adMobAppId);
            try {
                // If building the request throws, the exception is ignored and adRequest stays
                // null.
                adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

            } catch (Exception e)
            {
            }

            loadBannerAd();
        }

        this.titleText.setText("Creation");
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        // Builds the folder path from the external storage root, a slash and the app_name string.
        File directory = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name));
        List listItems = new ArrayList();
        // list() returns null while the folder does not exist yet
        String[] names = directory.list();
        if (names != null) {
            for (String name : names) {
                this.creations.add(name);
            }
        }
        for (int i = 0; i < 20; i++) {
            listItems.add(Integer.valueOf(i));
        }
        // Zero names covers both a missing folder, where list() gave null, and an empty one.
        if (this.creations.size() == 0) {
            this.noImageLayout.setVisibility(View.VISIBLE);
            // The create-new text gets its listener only in this branch.
            this.createNewText.setOnClickListener(new MyCreationBackListener(this));
        } else {
            CreationAdapter adapter = new CreationAdapter(this, this.creations, directory.getAbsolutePath());
            // A GridLayoutManager with one span lays items out as a single vertical column.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setLayoutManager(layoutManager);
        }

        // Wired in both branches, so the screen can always be closed.
        this.backLayout.setOnClickListener(new MyCreationCloseListener(this));
    }

    AdRequest adRequest=null;

    /**
     * Adds a SMART_BANNER AdView with the test or live unit id to the container and loads it. Any
     * exception is printed and otherwise ignored.
     */
    public void loadBannerAd() {

        try {
            RelativeLayout adContainer = findViewById(R.id.adView);
            adContainer.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);

            adView.setAdUnitId(AdIds.adMobTestMode ? AdIds.testBannerAdUnitId : AdIds.bannerAdUnitId);

            adContainer.addView(adView);
            adView.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the layout's views to fields; setContentView must have been called first.
     */
    public void initViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler);
        this.backLayout = (LinearLayout) findViewById(R.id.btn_back);
        this.createNewText = (TextView) findViewById(R.id.txtcreatenew);
        this.titleText = (TextView) findViewById(R.id.toolbar_txt);
        this.noImageLayout = (LinearLayout) findViewById(R.id.noimage);
    }
}
