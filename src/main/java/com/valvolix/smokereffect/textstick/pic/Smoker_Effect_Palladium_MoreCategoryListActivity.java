/*
 * Shows one category's items in a grid. onCreate reads a list of paths and a category name from
 * the launching intent's extras and uses the name as the toolbar title. The same list and name go
 * to both the grid adapter and the item click listener. The swipe-to-refresh listener gets the
 * adapter, and both the back layout and the system back button end the activity. When ads are
 * enabled and a network is present, a banner is built in code and added to the adView container.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import dorvonia.AdIds;
import dorvonia.AppConfig;
import com.valvolix.smokereffect.textstick.pic.picker.CategoryAdapter;

public class Smoker_Effect_Palladium_MoreCategoryListActivity extends AppCompatActivity
{
    LinearLayout backLayout;
    TextView titleText;
    SwipeRefreshLayout swipeRefreshLayout;
    GridView gridView;
    /**
     * Must run after setContentView, because findViewById searches the layout that is currently
     * set.
     */
    private void initViews() {
        this.gridView = (GridView) findViewById(R.id.more_grid);
        this.backLayout = (LinearLayout) findViewById(R.id.btn_back);
        this.titleText = (TextView) findViewById(R.id.toolbar_txt);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refersh);
    }
    public void onBackPressed() {
        finish();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smoker_effect_palladium_activity_more_category_list);
        initViews();

        if (AppConfig.adsEnabled && AppConfig.isNetworkAvailable(this)) {
            MobileAds.initialize(this, AdIds.adMobAppId);
            // If building the request throws, the exception is ignored and adRequest keeps its
            // null default.
            try {
                adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

            } catch (Exception e)
            {
            }

            loadBannerAd();
        }
        // The intent must carry extras: "Seemore" holds the path list and "categoryName" the
        // title. String.valueOf turns a missing name into the text "null".
        Bundle itemData = getIntent().getExtras();
        ArrayList paths = (ArrayList) itemData.getSerializable("Seemore");

        String category = String.valueOf(itemData.getSerializable("categoryName"));

        this.titleText.setText(category);
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        this.backLayout.setOnClickListener(new CategoryListBackListener(this));

        CategoryAdapter adapter = new CategoryAdapter(getApplicationContext(), paths, category);
        this.gridView.setAdapter(adapter);
        this.swipeRefreshLayout.setOnRefreshListener(new CategoryRefreshListener(this, adapter));
        this.gridView.setOnItemClickListener(new CategoryItemClickListener(this, paths, category));
    }
    /**
     * Assigned in onCreate before loadBannerAd reads it.
     */
    AdRequest adRequest=null;

    /**
     * Creates a SMART_BANNER AdView and picks the test or live unit id from AdIds.adMobTestMode.
     * It then adds the view to the container and loads it; any failure is printed and the screen
     * carries on without a banner.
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
}
