package dorvonia;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class InterstitialAdCallback implements InterstitialAdListener {
    InterstitialAdCallback() {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
        try {
            AppConfig.loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }

    public void onAdLoaded(Ad ad) {
        if (ad == AppConfig.interstitialAd) {
            AppConfig.interstitialAd.show();
            try {
                AppConfig.loadingDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
