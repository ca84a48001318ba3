/*
 * Shows the store as a two-page ViewPager, with stickers at index 0 and backgrounds at index 1,
 * under two tab layouts. Tapping a tab moves the pager and swaps the tab icons in onClick.
 * PageChangeListener receives the activity, and updateTabIcons sets the same icon pairs for a page
 * index. Ads go through AppConfig's static banner and interstitial, which onDestroy releases.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dorvonia.AppConfig;
import com.valvolix.smokereffect.textstick.pic.background.BackgroundFragment;
import com.valvolix.smokereffect.textstick.pic.background.StickerFragment;

public class Smoker_Effect_Palladium_StoreActivity extends AppCompatActivity implements View.OnClickListener
{
    LinearLayout backLayout;
    TextView titleText;
    ViewPager viewPager;
    LinearLayout leftTab;
    LinearLayout rightTab;
    private ImageView stickerImageView;
    private ImageView bgImageView;

    /**
     * The order of the addFragment calls fixes the page indices that onClick and updateTabIcons
     * rely on; both titles are empty strings.
     */
    private void setupPager(ViewPager viewPager) {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new StickerFragment(), "");
        adapter.addFragment(new BackgroundFragment(), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Index 0 selects the sticker icon and index 1 the background icon; any other index leaves
     * both icons unchanged.
     */
    void updateTabIcons(int index) {
        switch (index) {
            case 0:
                this.stickerImageView.setImageResource(R.drawable.smoker_effect_palladium_sticker_selected);
                this.bgImageView.setImageResource(R.drawable.smoker_effect_palladium_bg_not_selected);
                return;
            case 1:
                this.bgImageView.setImageResource(R.drawable.smoker_effect_palladium_bg_selected);
                this.stickerImageView.setImageResource(R.drawable.smoker_effect_palladium_sticker_not_selceted);
                return;
            default:
                return;
        }
    }

    /**
     * The activity itself handles clicks on both tabs through onClick.
     */
    private void setTabClickListeners() {
        this.leftTab.setOnClickListener(this);
        this.rightTab.setOnClickListener(this);
    }

    private void initViews() {
        this.viewPager = (ViewPager) findViewById(R.id.mainPager);
        this.leftTab = (LinearLayout) findViewById(R.id.Left_Tab);
        this.rightTab = (LinearLayout) findViewById(R.id.Right_Tab);
        this.backLayout = (LinearLayout) findViewById(R.id.btn_back);
        this.bgImageView = (ImageView) findViewById(R.id.bg_imgview);
        this.stickerImageView = (ImageView) findViewById(R.id.sticker_imgview);
        this.titleText = (TextView) findViewById(R.id.toolbar_txt);
    }

    /**
     * Only the two tab ids do anything. The pager move and the icon swap happen together so the
     * selected icon matches the page shown.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Left_Tab:
                this.viewPager.setCurrentItem(0);
                this.stickerImageView.setImageResource(R.drawable.smoker_effect_palladium_sticker_selected);
                this.bgImageView.setImageResource(R.drawable.smoker_effect_palladium_bg_not_selected);
                return;
            case R.id.Right_Tab:
                this.viewPager.setCurrentItem(1);
                this.bgImageView.setImageResource(R.drawable.smoker_effect_palladium_bg_selected);
                this.stickerImageView.setImageResource(R.drawable.smoker_effect_palladium_sticker_not_selceted);
                return;
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smoker_effect_palldium_activity_store);
        initViews();
        setupPager(this.viewPager);
        setTabClickListeners();
        this.titleText.setText("Store Market");
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        this.backLayout.setOnClickListener(new BackClickListener(this));

        // Ads load only when a network is available; any exception from AppConfig is ignored so
        // the store still opens.
        if (AppConfig.isNetworkAvailable(this)) {
            try {
                AppConfig.loadBannerAd(this);
                AppConfig.loadInterstitialAd(this);
            } catch (Exception e) {
            }
        }
    }
    /**
     * Destroys the shared static interstitial and banner and sets them to null, so later code
     * finds them cleared. This happens before super.onDestroy.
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
}
