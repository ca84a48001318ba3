/*
 * Posted by StickerRefreshListener one second after a refresh starts; it stops the sticker spinner
 * through StickerFragment's static refreshLayout.
 */
package com.valvolix.smokereffect.textstick.pic.background;

class StickerHideRefreshDelayedRunnable implements Runnable {
    final StickerRefreshListener listener;

    StickerHideRefreshDelayedRunnable(StickerRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        StickerFragment.refreshLayout.setRefreshing(false);
    }
}
