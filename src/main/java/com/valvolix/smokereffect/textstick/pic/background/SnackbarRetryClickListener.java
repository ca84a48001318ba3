/*
 * RETRY action of the offline snackbar; it reruns the same RefreshListener's onRefresh, which
 * checks the network again.
 */
package com.valvolix.smokereffect.textstick.pic.background;

import android.view.View;

class SnackbarRetryClickListener implements View.OnClickListener {
    final RefreshListener listener;

    SnackbarRetryClickListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.onRefresh();
    }
}
