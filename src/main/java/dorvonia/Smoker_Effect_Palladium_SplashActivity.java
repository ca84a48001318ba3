package dorvonia;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.valvolix.smokereffect.textstick.pic.R;

import java.io.File;

public class Smoker_Effect_Palladium_SplashActivity extends android.support.v7.app.AppCompatActivity {
    ConnectionChecker connectionChecker;
    public String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name)).mkdir();
        setContentView(R.layout.smoker_effect_palladium_activity_splash);
        this.connectionChecker = new ConnectionChecker(getApplicationContext());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                proceed();
                return;
            } else {
                requestPermissions(this.permissions, 1);
                return;
            }
        }
        proceed();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            proceed();
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Give Permission To Use Application", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new PermissionRetryRunnable(this, permissions, requestCode), 3000);
    }

    void proceed() {
        if (this.connectionChecker.isConnected()) {
            AppConfig.registerDevice(this, "");
            return;
        }
        SharedPreferences mPrefs = getSharedPreferences("MyPREFERENCES", MODE_PRIVATE);
        AppConfig.sharingText = mPrefs.getString("sharingText", "");
        AppConfig.adsEnabled = mPrefs.getBoolean("adsStatus", true);
        AppConfig.appEnabled = mPrefs.getBoolean("appStatus", true);
        AppConfig.newAppLink = mPrefs.getString("newAppLink", "");
        AppConfig.accountPrivacyUrl = mPrefs.getString("accountPrivacyUrl", "");
        AppConfig.backgroundUrl = mPrefs.getString("background", "");
        AppConfig.stickerUrl = mPrefs.getString("sticker", "");
        boolean changeAdsStatus = mPrefs.getBoolean("changeAdsStatus", false);
        if (changeAdsStatus) {
            AppConfig.bannerAdsId = mPrefs.getString("bannerAds", "");
            AppConfig.fullAdsId = mPrefs.getString("fullAds", "");
            AppConfig.nativeAdsId = mPrefs.getString("nativeAds", "");
            AppConfig.accountIdAds = mPrefs.getString("accountIdAds", "");
        }
        if (AppConfig.appEnabled) {
            new Handler().postDelayed(new StartActivityRunnable(this), 3000);
        } else {
            AppConfig.showUpgradeDialog(this, AppConfig.sharingText, AppConfig.newAppLink);
        }
    }
}
