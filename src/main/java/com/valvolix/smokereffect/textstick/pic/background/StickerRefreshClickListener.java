/*
 * Click listener bound to a StickerFragment; each click reads the refreshing state of
 * StickerFragment's static refreshLayout.
 */
package com.valvolix.smokereffect.textstick.pic.background;

import android.view.View;

class StickerRefreshClickListener implements View.OnClickListener {
    final StickerFragment fragment;

    StickerRefreshClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StickerFragment.refreshLayout.isRefreshing();
    }
}
