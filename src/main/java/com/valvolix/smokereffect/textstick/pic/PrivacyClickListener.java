package com.valvolix.smokereffect.textstick.pic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dorvonia.AppConfig;

class PrivacyClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_About_Activity activity;

    PrivacyClickListener(Smoker_Effect_Palladium_About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.accountPrivacyUrl)));
    }
}
