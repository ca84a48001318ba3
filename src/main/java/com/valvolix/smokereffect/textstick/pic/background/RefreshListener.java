/*
 * Handles pull-to-refresh on the background grid. With a network it reloads exactly as
 * onCreateView does. Without one it stops the spinner and shows an indefinite, full-width snackbar
 * whose RETRY action calls onRefresh again through SnackbarRetryClickListener, so retries can
 * repeat until a connection exists.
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
import com.valvolix.smokereffect.textstick.pic.picker.BackgroundAdapter;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BackgroundFragment fragment;

    RefreshListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (this.fragment.isNetworkAvailable()) {
            // Clearing first leaves the grid empty until the new task's onPostExecute refills the
            // same list.
            this.fragment.backgroundList.clear();
            this.fragment.adapter = new BackgroundAdapter(this.fragment.getActivity(), this.fragment.backgroundList);
            this.fragment.gridView.setAdapter(this.fragment.adapter);
            this.fragment.new LoadBackgroundsTask().execute();
            new Handler().postDelayed(new HideRefreshDelayedRunnable(this), 1000);
        } else {
            // The spinner is stopped at once here, since no load will run to end it.
            BackgroundFragment.refreshLayout.setRefreshing(false);
            Snackbar snackbar = Snackbar.make(BackgroundFragment.refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new SnackbarRetryClickListener(this));
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // Widens the snackbar to the full width of its parent.
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            snackbar.show();
            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }
}
