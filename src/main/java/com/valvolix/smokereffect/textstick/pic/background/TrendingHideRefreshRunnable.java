package com.valvolix.smokereffect.textstick.pic.background;

class TrendingHideRefreshRunnable implements Runnable {
    final StickerFragment fragment;

    TrendingHideRefreshRunnable(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StickerFragment.refreshLayout.setRefreshing(false);
    }
}
