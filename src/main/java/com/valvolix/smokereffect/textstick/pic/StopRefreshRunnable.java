/*
 * Turns off the category list's refresh spinner when run; CategoryRefreshListener posts it 1000 ms
 * after a refresh starts.
 */
package com.valvolix.smokereffect.textstick.pic;

class StopRefreshRunnable implements Runnable {
    final CategoryRefreshListener refreshOwner;

    StopRefreshRunnable(CategoryRefreshListener refreshOwner) {
        this.refreshOwner = refreshOwner;
    }

    @Override
    public void run() {
        refreshOwner.activity.swipeRefreshLayout.setRefreshing(false);
    }
}
