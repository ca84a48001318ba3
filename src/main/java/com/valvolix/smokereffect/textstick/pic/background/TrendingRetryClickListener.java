package com.valvolix.smokereffect.textstick.pic.background;

import android.view.View;

class TrendingRetryClickListener implements View.OnClickListener {
    final TrendingRefreshListener listener;

    TrendingRetryClickListener(TrendingRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.onRefresh();
    }
}
