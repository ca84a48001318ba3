/*
 * Forwards page selections from the store screen's ViewPager to the activity's updateTabIcons with
 * the new page index, so the tab icons follow the visible page; scroll callbacks are ignored.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final Smoker_Effect_Palladium_StoreActivity activity;

    PageChangeListener(Smoker_Effect_Palladium_StoreActivity activity)
    {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
       this.activity.updateTabIcons(position);
    }
}
