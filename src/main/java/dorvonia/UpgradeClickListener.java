package dorvonia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpgradeClickListener implements View.OnClickListener {
    final String link;
    final Context context;

    UpgradeClickListener(String link, Context context) {
        this.link = link;
        this.context = context;
    }

    public void onClick(View view) {
        AppConfig.startActivitySafely(this.context, new Intent(Intent.ACTION_VIEW, Uri.parse(this.link)));
    }
}
