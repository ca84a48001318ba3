package com.valvolix.smokereffect.textstick.pic;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final Smoker_Effect_Palladium_StoreActivity activity;

    PageChangeListener(Smoker_Effect_Palladium_StoreActivity smoker_effect_palladium_store_activity)
    {
        this.activity = smoker_effect_palladium_store_activity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int i2) {
    }

    public void onPageSelected(int i) {
       this.activity.updateTabIcons(i);
    }
}
