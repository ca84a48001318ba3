package dorvonia;

public class AdIds {

    public static boolean adMobTestMode = false;

    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;

    public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public static String adMobAppId = "YOUR_ADMOB_APP_ID";

    public static String testBannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String testInterstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";


}
