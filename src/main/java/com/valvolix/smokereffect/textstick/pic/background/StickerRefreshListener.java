/*
 * Handles pull-to-refresh on the sticker grid, working on StickerFragment's static stickers,
 * adapter and gridView. With a network it empties the list, starts a LoadStickersTask, rebuilds
 * the adapter over the same list and hides the spinner after one second. Without one it stops the
 * spinner and shows an indefinite, full-width snackbar whose RETRY action calls onRefresh again
 * through StickerRetryClickListener.
 */
package com.valvolix.smokereffect.textstick.pic.background;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvolix.smokereffect.textstick.pic.R;
import com.valvolix.smokereffect.textstick.pic.picker.StickerAdapter;

class StickerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StickerFragment fragment;

    StickerRefreshListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

        @Override
        public void onRefresh() {
            if (this.fragment.isNetworkAvailable()) {
                StickerFragment.stickers.clear();
                this.fragment.new LoadStickersTask().execute();
                // The new adapter wraps the same static stickers list that was just cleared.
                StickerFragment.adapter = new StickerAdapter(this.fragment.getActivity(), StickerFragment.stickers);
                StickerFragment.gridView.setAdapter(StickerFragment.adapter);
                new Handler().postDelayed(new StickerHideRefreshDelayedRunnable(this), 1000);
                return;
            }
            // The spinner is stopped at once here, since no load will run to end it.
            StickerFragment.refreshLayout.setRefreshing(false);
            Snackbar snackbar = Snackbar.make(StickerFragment.refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new StickerRetryClickListener(this));
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // Widens the snackbar to the full width of its parent.
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            snackbar.show();
            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
            snackbar.show();
        }
}
