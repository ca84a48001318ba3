/*
 * Shows a settings screen as a list of four fixed entries. Item clicks go to
 * SettingsItemClickListener and the back layout to SettingsBackListener. checkForUpdate reads the
 * installed package info and starts VersionFetcher, an AsyncTask that downloads the app's Play
 * Store page with Jsoup and takes the text of the first element whose itemprop is softwareVersion.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolix.smokereffect.textstick.pic.picker.SettingListAdapter;

import org.jsoup.Jsoup;

public class Smoker_Effect_Palladium_Setting_Activity extends AppCompatActivity
{
    ListView listView;
    /**
     * The display order of the menu, as handed to SettingListAdapter.
     */
    String[] menuItems = new String[]{"About", "Check Update", "Rate Us", "Share App"};
    LinearLayout backLayout;
    TextView titleText;

    private void initViews() {
        this.backLayout = (LinearLayout) findViewById(R.id.btn_back);
        this.listView = (ListView) findViewById(R.id.listview);
        this.titleText = (TextView) findViewById(R.id.toolbar_txt);
    }

    /**
     * Looks up this app's own package info, then starts a new VersionFetcher; each call starts a
     * separate task.
     */
    final void checkForUpdate()
    {
        PackageManager manager = getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            info = null;
        }
        String version = info.versionName;
        new VersionFetcher().execute();
    }

    public void onBackPressed() {
        finish();
    }

    /**
     * Binds views first, then fills the list and wires the item and back listeners.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smoker_effect_palldium_activity_setting);
        initViews();
        this.titleText.setText("Setting");
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        SettingListAdapter adapter = new SettingListAdapter(getApplicationContext(), this.menuItems);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new SettingsItemClickListener(this));
        this.backLayout.setOnClickListener(new SettingsBackListener(this));
    }

    /**
     * Fetches the published version string off the main thread and returns it from doInBackground.
     */
    private class VersionFetcher extends AsyncTask<String, String, String> {
        String latestVersion;

        private VersionFetcher() {
        }

        /**
         * Any failure is caught, including a page with no softwareVersion element, where first()
         * returns null. In that case latestVersion was never set, so null is returned.
         */
        protected String doInBackground(String... strings) {
            try {
                this.latestVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName()).get().getElementsByAttributeValue("itemprop", "softwareVersion").first().text();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return this.latestVersion;
        }

        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
}
