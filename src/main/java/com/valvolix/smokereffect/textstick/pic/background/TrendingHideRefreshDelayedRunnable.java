package com.valvolix.smokereffect.textstick.pic.background;

class TrendingHideRefreshDelayedRunnable implements Runnable {
    final TrendingRefreshListener listener;

    TrendingHideRefreshDelayedRunnable(TrendingRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        StickerFragment.refreshLayout.setRefreshing(false);
    }
}
