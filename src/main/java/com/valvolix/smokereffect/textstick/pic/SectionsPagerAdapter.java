/*
 * Fragment pager adapter backed by two parallel lists. addFragment appends a fragment and its
 * title together, so index i in each list describes the same page. getCount, getItem and
 * getPageTitle read those lists by position.
 */
package com.valvolix.smokereffect.textstick.pic;

import java.util.ArrayList;
import java.util.List;

class SectionsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public SectionsPagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public int getCount() {
        return this.fragments.size();
    }

    /**
     * Pages added after a pager has read getCount are not seen until the adapter is told its data
     * changed.
     */
    public void addFragment(android.support.v4.app.Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public android.support.v4.app.Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }
}
