package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final Smoker_Effect_Palladium_StoreActivity activity;

    BackClickListener(Smoker_Effect_Palladium_StoreActivity smoker_effect_palladium_store_activity) {
        this.activity = smoker_effect_palladium_store_activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
