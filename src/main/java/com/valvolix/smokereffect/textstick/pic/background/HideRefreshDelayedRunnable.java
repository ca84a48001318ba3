/*
 * Posted by RefreshListener one second after a refresh starts; it stops the background spinner
 * through the fragment's static refreshLayout.
 */
package com.valvolix.smokereffect.textstick.pic.background;

class HideRefreshDelayedRunnable implements Runnable {
    final RefreshListener listener;

    HideRefreshDelayedRunnable(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        BackgroundFragment.refreshLayout.setRefreshing(false);
    }
}
