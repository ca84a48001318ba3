package dorvonia;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RegisterResponseListener implements Response.Listener<String> {
    final Context context;

    RegisterResponseListener(Context context) {
        this.context = context;
    }

    public void onResponse(String response) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit();
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean isSuccess = jsonResponse.getBoolean("success");
            AppConfig.backgroundUrl = jsonResponse.getString("smoke_background_url");
            editor.putString("background", AppConfig.backgroundUrl);
            AppConfig.stickerUrl = jsonResponse.getString("smoke_sticker_url");
            editor.putString("sticker", AppConfig.stickerUrl);
            JSONArray applist = jsonResponse.getJSONArray("applist");
            for (int i = 0; i < applist.length(); i++) {
                AppConfig.apps.add(AppConfig.parseApp(applist.getJSONObject(i)));
            }
            applist = jsonResponse.getJSONArray("specialapplist");
            for (int i = 0; i < applist.length(); i++) {
                AppConfig.specialApps.add(AppConfig.parseApp(applist.getJSONObject(i)));
            }
            if (isSuccess) {
                String appSharingText = jsonResponse.getString("sharingText");
                boolean changeAdsStatus = jsonResponse.getBoolean("changeAdsStatus");
                boolean adsStatus = jsonResponse.getBoolean("adsStatus");
                String privacyUrl = jsonResponse.getString("privacyurl");
                boolean appStatus = jsonResponse.getBoolean("status");
                String newAppLink = jsonResponse.getString("newApplink");
                editor.putString("accountPrivacyUrl", privacyUrl);
                editor.putBoolean("adsStatus", adsStatus);
                editor.putBoolean("appStatus", appStatus);
                editor.putString("newAppLink", newAppLink);
                editor.putBoolean("changeAdsStatus", changeAdsStatus);
                if (!appSharingText.isEmpty()) {
                    editor.putString("sharingText", appSharingText);
                    AppConfig.sharingText = appSharingText;
                }
                if (changeAdsStatus) {
                    try {
                        AppConfig.bannerAdsId = jsonResponse.getString("adsBanner");
                        AppConfig.fullAdsId = jsonResponse.getString("adsFull");
                        AppConfig.nativeAdsId = jsonResponse.getString("adsNative");
                        AppConfig.accountIdAds = jsonResponse.getString("adsAccountId");
                        editor.putString("bannerAds", AppConfig.bannerAdsId);
                        editor.putString("fullAds", AppConfig.fullAdsId);
                        editor.putString("nativeAds", AppConfig.nativeAdsId);
                        editor.putString("accountIdAds", AppConfig.accountIdAds);
                    } catch (Exception e) {
                        editor.putBoolean("changeAdsStatus", false);
                    }
                }
                try {
                    AppConfig.accountLink = jsonResponse.getString("accountLink");
                    editor.putString("accountLink", AppConfig.accountLink);
                    AppConfig.adsEnabled = adsStatus;
                    editor.commit();
                    if (appStatus) {
                        AppConfig.loadSettings(this.context);
                    } else {
                        AppConfig.appEnabled = appStatus;
                        AppConfig.newAppLink = newAppLink;
                        AppConfig.showUpgradeDialog(this.context, AppConfig.sharingText, AppConfig.newAppLink);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(this.context, "Database Problem!", Toast.LENGTH_LONG).show();
                    editor.commit();
                    AppConfig.loadSettings(this.context);
                }
            } else {
                editor.commit();
                AppConfig.loadSettings(this.context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.context, "Database Problem!", Toast.LENGTH_LONG).show();
            editor.commit();
            AppConfig.loadSettings(this.context);
        } finally {
            editor.commit();
        }
    }
}
