package com.valvolix.smokereffect.textstick.pic.background;

import android.view.View;

class TrendingRefreshClickListener implements View.OnClickListener {
    final StickerFragment fragment;

    TrendingRefreshClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StickerFragment.refreshLayout.isRefreshing();
    }
}
