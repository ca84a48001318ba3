/*
 * Handles taps on the settings list by row position. A tap opens the about screen, starts an
 * update check, opens this app's store listing, or shares a text link to it through a chooser.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    final Smoker_Effect_Palladium_Setting_Activity activity;

    SettingsItemClickListener(Smoker_Effect_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are matched by fixed index (0 about, 1 update, 2 store page, 3 share), so the
        // list's row order must match these indices; any other position does nothing.
        if (position == 0) {
            Intent intent = new Intent(activity, Smoker_Effect_Palladium_About_Activity.class);
            activity.startActivity(intent);
        } else if (position == 1) {
            Toast.makeText(activity, "check update", Toast.LENGTH_SHORT).show();
            // The toast appears at once, and the check itself is left to the activity's
            // checkForUpdate.
            activity.checkForUpdate();
        } else if (position == 2) {
            // The store listing URI is built from this app's package name and opened with
            // ACTION_VIEW by whichever app handles it.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } else if (position == 3) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // For example, with app_share_text "Try" and app_name "Smoke", the body reads "Try :
            // Smoke ( " followed by the listing URI and " )".
            String shareBody = activity.getResources().getString(R.string.app_share_text) + " : " + activity.getResources().getString(R.string.app_name) + " ( https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " )";

            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // createChooser makes the system show the app picker on every share rather than reuse
            // a default app.
            activity.startActivity(Intent.createChooser(sharingIntent, "Share link!"));
            activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }
}
