/*
 * Serves as the home screen. It binds the start, share, my-creation, setting and store buttons to
 * their listeners and fills a grid with promoted apps from AppConfig.specialApps. When ads are
 * enabled and a network is present, it builds an ad request and prepares an interstitial, caching
 * it in the static AdIds.admobInterstitial so later calls reuse it. showAdThenNavigate shows that
 * interstitial if it has loaded, with StartAdListener attached. Otherwise it starts the Intent
 * held in the intent field at once.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.valvolix.smokereffect.textstick.pic.Class.StickerItem;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import dorvonia.AdIds;
import dorvonia.AppConfig;
import dorvonia.GalleryItem;
import dorvonia.Smoker_Effect_Palladium_ExitActivity;

public class Smoker_Effect_Palladium_StartActivity extends AppCompatActivity
{
    Button myCreationButton;
    Button startButton;
    Button shareButton;
    ImageView storeButton;
    ImageView settingButton;
    ImageView gifStoreButton;
    /**
     * Static, so one list lives with the process and is shared by every instance.
     */
    public static ArrayList<StickerItem> templates = new ArrayList();
    private GridView gridView;
    /**
     * Must be assigned before showAdThenNavigate or openIntent runs.
     */
    Intent intent;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Starts the exit screen and finishes this one before the default back handling runs.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, Smoker_Effect_Palladium_ExitActivity.class));
        finish();
        super.onBackPressed();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smoker_effect_palladium_activity_start);
        initViews();
        try {
            // Creates a plain interstitial first; loadAd below may replace it with the cached
            // shared one.
            this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppConfig.adsEnabled && AppConfig.isNetworkAvailable(this)) {
            MobileAds.initialize(this, AdIds.adMobAppId);
            try {
                adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

            } catch (Exception e)
            {
            }

            loadAd();
        }
        // Sets the full-screen window flag, which hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.gridView = (GridView) findViewById(R.id.grid_view);
        this.gridAdapter = new GridAdapter(this);
        this.gridView.setAdapter(this.gridAdapter);
        this.settingButton.setOnClickListener(new OpenSettingsClickListener(this));
        this.gifStoreButton.setOnClickListener(new OpenStoreClickListener(this));
        this.startButton.setOnClickListener(new OpenMainClickListener(this));
        this.shareButton.setOnClickListener(new ShareAppClickListener(this));
        this.myCreationButton.setOnClickListener(new OpenMyCreationClickListener(this));
    }

    GridAdapter gridAdapter;

    com.google.android.gms.ads.AdRequest adRequest = null;

    /**
     * Does nothing unless onCreate built an adRequest. Otherwise it reuses AdIds.admobInterstitial
     * when set, or creates, configures and starts loading a new one and stores it there for later
     * calls to find.
     */
    public void loadAd() {
try {
        if (adRequest != null) {
            this.interstitialAd = AdIds.admobInterstitial;
            if (this.interstitialAd == null) {
                this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
                this.interstitialAd.setAdUnitId(AdIds.adMobTestMode ? AdIds.testInterstitialAdUnitId : AdIds.interstitialAdUnitId);
                this.interstitialAd.loadAd(this.adRequest);
                AdIds.admobInterstitial = this.interstitialAd;
            }
        }
    } catch (Exception e) {
    e.printStackTrace();
}

}
    /**
     * When the ad is shown, the cache is cleared so the next loadAd creates a fresh interstitial.
     * What happens after the ad is left to StartAdListener, which receives this activity. If the
     * ad has not loaded, the target opens right away.
     */
    public void showAdThenNavigate() {
        try {
            if (this.interstitialAd.isLoaded() && this.interstitialAd != null) {

                this.interstitialAd.show();
                this.interstitialAd.setAdListener(new StartAdListener(this));
                AdIds.admobInterstitial = null;
            } else {
                openIntent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void openIntent() {
        startActivity(this.intent);
    }

    /**
     * Builds one cell per entry of AppConfig.specialApps. getItem and getItemId return fixed
     * values, so cells are told apart by their tags.
     */
    public class GridAdapter extends BaseAdapter {



        private Context context;

        public GridAdapter(Context context){

            this.context=context;
        }
        @Override
        public int getCount() {
            return AppConfig.specialApps.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;

            // A new cell is inflated on every call; convertView is not reused.
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final GalleryItem spAdsItem = AppConfig.specialApps.get(position);

            v=layoutInflater.inflate(R.layout.smoker_effect_palladium_helper_adaper_gridview,null);

            TextView title=(TextView)v.findViewById(R.id.txt_title);
            ImageView iv=(ImageView)v.findViewById(R.id.iv);

            // Stores the package name as the view's tag, where GridItemClickListener, which gets
            // this adapter, can read it from the clicked view.
            v.setTag(spAdsItem.getPackageName());
            v.setOnClickListener(new GridItemClickListener(this));

            title.setText(spAdsItem.getTitle());
            // Picasso loads the image from the item's path into the cell's ImageView
            // asynchronously.
            Picasso.with(context).load(spAdsItem.getImagePath()).into(iv);

            return v;
        }
    }

    /**
     * gridView is looked up here and again in onCreate; both lookups use the same id.
     */
    public void initViews() {
        this.myCreationButton = (Button) findViewById(R.id.btn_my_creation);
        this.startButton = (Button) findViewById(R.id.bnt_start);
        this.shareButton = (Button) findViewById(R.id.btn_share);
        this.storeButton = (ImageView) findViewById(R.id.btn_store);
        this.settingButton = (ImageView) findViewById(R.id.btn_setting);
        this.gifStoreButton = (ImageView) findViewById(R.id.gif_store);
        this.gridView = (GridView) findViewById(R.id.grid_view);
    }
}
