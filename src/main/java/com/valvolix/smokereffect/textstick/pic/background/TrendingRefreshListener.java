package com.valvolix.smokereffect.textstick.pic.background;

import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.valvolix.smokereffect.textstick.pic.R;
import com.valvolix.smokereffect.textstick.pic.picker.StickerAdapter;

class TrendingRefreshListener implements SwipeRefreshLayout.b_2 {
    final StickerFragment fragment;

    TrendingRefreshListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

        @Override
        public void a() {
            if (this.fragment.isNetworkAvailable()) {
                StickerFragment.stickers.clear();
                this.fragment.new LoadStickersTask().execute(new Void[0]);
                StickerFragment.adapter = new StickerAdapter(this.fragment.b(), StickerFragment.stickers);
                StickerFragment.gridView.setAdapter(StickerFragment.adapter);
                new Handler().postDelayed(new TrendingHideRefreshDelayedRunnable(this), 1000);
                return;
            }
            StickerFragment.refreshLayout.setRefreshing(false);
            Snackbar snackbar = Snackbar.a(StickerFragment.refreshLayout, "Try again!", -2);
            snackbar.a("RETRY", new TrendingRetryClickListener(this));
            snackbar.e(-65536);
            View sbView = snackbar.g();
            snackbar.g().getLayoutParams().width = -1;
            snackbar.l();
            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(-256);
            snackbar.l();
        }
}
