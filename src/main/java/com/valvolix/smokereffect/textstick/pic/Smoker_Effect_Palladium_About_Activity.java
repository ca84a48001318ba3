/*
 * About screen: it inflates its layout, sets the toolbar title and size, shows the installed
 * package's versionName, and passes privacy-text and back clicks to listeners that receive this
 * activity.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Smoker_Effect_Palladium_About_Activity extends android.support.v7.app.AppCompatActivity {

    LinearLayout backLayout;
    TextView privacyText;
    TextView toolbarText;
    TextView versionText;

    /**
     * Must run after setContentView, since findViewById searches the current content view; called
     * earlier, every field would be null.
     */
    private void bindViews()
    {
        versionText = findViewById(R.id.version_txt);
        privacyText = findViewById(R.id.privacy_policy);
        toolbarText = findViewById(R.id.toolbar_txt);
        backLayout = findViewById(R.id.btn_back);
    }

    public void onBackPressed()
    {
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.smoker_effect_palldium_activity_about);
        bindViews();
        toolbarText.setText("About");
        // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
        // second time for density.
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        try {
            // Looks up this app's own package. NameNotFoundException is checked and must be
            // caught; if it occurs, the version text keeps its layout default.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        privacyText.setOnClickListener(new PrivacyClickListener(this));
        backLayout.setOnClickListener( new CloseClickListener(this));
    }
}
