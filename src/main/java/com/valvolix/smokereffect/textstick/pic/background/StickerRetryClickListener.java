/*
 * RETRY action of the offline sticker snackbar; it reruns the same StickerRefreshListener's
 * onRefresh, which checks the network again.
 */
package com.valvolix.smokereffect.textstick.pic.background;

import android.view.View;

class StickerRetryClickListener implements View.OnClickListener {
    final StickerRefreshListener listener;

    StickerRetryClickListener(StickerRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.onRefresh();
    }
}
