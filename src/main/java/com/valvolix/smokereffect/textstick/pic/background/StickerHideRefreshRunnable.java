/*
 * Runnable holding a StickerFragment; when run, it stops the sticker spinner through
 * StickerFragment's static refreshLayout.
 */
package com.valvolix.smokereffect.textstick.pic.background;

class StickerHideRefreshRunnable implements Runnable {
    final StickerFragment fragment;

    StickerHideRefreshRunnable(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StickerFragment.refreshLayout.setRefreshing(false);
    }
}
