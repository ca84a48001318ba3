/*
 * Posted by onCreateView one second after the first load starts; it stops the background spinner
 * through the static refreshLayout.
 */
package com.valvolix.smokereffect.textstick.pic.background;

class HideRefreshRunnable implements Runnable {
    final BackgroundFragment fragment;

    HideRefreshRunnable(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BackgroundFragment.refreshLayout.setRefreshing(false);
    }
}
