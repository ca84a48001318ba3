package dorvonia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.valvolix.smokereffect.textstick.pic.R;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_StartActivity;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {
    public static AdView bannerAd;
    public static RelativeLayout bannerContainer;
    public static InterstitialAd interstitialAd;
    static AlertDialog loadingDialog;
    public static List<GalleryItem> apps = new ArrayList();
    public static List<GalleryItem> specialApps = new ArrayList();
    public static List<GalleryItem> extraApps = new ArrayList();
    public static String sharingText = "";
    public static boolean adsEnabled = true;
    public static boolean appEnabled = true;
    public static String newAppLink = "";
    public static String accountLink = "";
    public static String accountPrivacyUrl = "";
    public static String backgroundUrl = "";
    public static String stickerUrl = "";
    public static String accountIdAds = "";
    public static String bannerAdsId = "YOUR_BANNER_PLACEMENT_ID";
    public static String fullAdsId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String nativeAdsId = "";
    static String prefixUrl = "";
    static String suffixUrl = "";
    static String deviceId = "";
    static String fcmRegId = "";
    static String otherApps = "";
    public static boolean testMode = true;
    public static String registerUrl = "https://api.backend.example/play/admin/json-register-user.php";

    public static void addAdTestDevice() {
        if (testMode) {
            AdSettings.addTestDevice("");
        }
    }

    public static void loadBannerAd(Context activityContext) {
        if (adsEnabled) {
            try {
                addAdTestDevice();
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
                bannerContainer = (RelativeLayout) ((Activity) activityContext).findViewById(R.id.adView);
                if (isNetworkAvailable(activityContext)) {
                    boolean isTablet = activityContext.getResources().getBoolean(R.bool.is_tablate);
                    bannerAd = new AdView(activityContext, bannerAdsId, isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
                    bannerContainer.addView(bannerAd);
                    bannerAd.loadAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void registerDevice(Context context, String fcmRegId) {
        deviceId = getMacAddress(context);
        AppConfig.fcmRegId = fcmRegId;
        RegisterRequest registerRequestObj = new RegisterRequest(1, registerUrl, new RegisterResponseListener(context), new RegisterErrorListener(context));
        Volley.newRequestQueue(context).add(registerRequestObj);
    }

    public static void showUpgradeDialog(Context context, String sharingText, String newAppLink) {
        Dialog dialog = new Dialog((Activity) context);
        View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.smoker_effect_palladium_helper_popup, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialogView.findViewById(R.id.txt_info)).setText(sharingText);
        dialogView.findViewById(R.id.btn_upgrade).setOnClickListener(new UpgradeClickListener(newAppLink, context));
        dialog.show();
    }

    static final GalleryItem parseApp(JSONObject jsonObject) throws JSONException {
        int accountCode = jsonObject.getInt("code");
        String accountTitle = Html.fromHtml(jsonObject.getString("title")).toString();
        String accountUrl = jsonObject.getString("packagename");
        String accountImage = jsonObject.getString("imgpath");
        String accountBtnColor = jsonObject.getString("buttoncolor");
        return new GalleryItem(accountCode, accountTitle, accountUrl, accountImage, accountBtnColor);
    }

    public static void loadInterstitialAd(Context context) {
        if (adsEnabled) {
            try {
                addAdTestDevice();
                if (isNetworkAvailable(context)) {
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                    interstitialAd = new InterstitialAd(context, fullAdsId);
                    interstitialAd.setAdListener(new InterstitialAdCallback());
                    interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    static void loadSettings(Context activityContext) {
        Activity act = (Activity) activityContext;
        SharedPreferences settingsPref = act.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        sharingText = settingsPref.getString("sharingText", "");
        adsEnabled = settingsPref.getBoolean("adsStatus", true);
        appEnabled = settingsPref.getBoolean("appStatus", true);
        newAppLink = settingsPref.getString("newAppLink", "");
        accountPrivacyUrl = settingsPref.getString("accountPrivacyUrl", "");
        backgroundUrl = settingsPref.getString("background", "");
        stickerUrl = settingsPref.getString("sticker", "");
        boolean changeAdsStatus = settingsPref.getBoolean("changeAdsStatus", false);
        if (changeAdsStatus) {
            bannerAdsId = settingsPref.getString("bannerAds", "");
            fullAdsId = settingsPref.getString("fullAds", "");
            nativeAdsId = settingsPref.getString("nativeAds", "");
            accountIdAds = settingsPref.getString("accountIdAds", "");
        }
        if (appEnabled) {
            act.startActivity(new Intent(act, Smoker_Effect_Palladium_StartActivity.class));
            act.finish();
            return;
        }
        showUpgradeDialog(act, sharingText, newAppLink);
    }

    // Builds the device id from the hex digits of the wlan0 hardware address.
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list( NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "123";
                    }
                    StringBuilder macAddress = new StringBuilder();
                    for (byte b : macBytes) {
                        macAddress.append(Integer.toHexString(b & 255));
                    }
                    if (macAddress.length() > 0) {
                        macAddress.deleteCharAt(macAddress.length() - 1);
                    }
                    deviceId = macAddress.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
