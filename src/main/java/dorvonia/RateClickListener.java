package dorvonia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_ExitActivity activity;

    RateClickListener(Smoker_Effect_Palladium_ExitActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        AppConfig.startActivitySafely(this.activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
    }
}
