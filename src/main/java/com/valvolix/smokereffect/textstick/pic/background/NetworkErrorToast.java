/*
 * Posted to the main thread by LoadBackgroundsTask when the fetch returns null; it shows a long
 * network-error toast on the task's fragment activity.
 */
package com.valvolix.smokereffect.textstick.pic.background;

import android.widget.Toast;

class NetworkErrorToast implements Runnable {
    final BackgroundFragment.LoadBackgroundsTask task;

    NetworkErrorToast(BackgroundFragment.LoadBackgroundsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.getFragment().getActivity(), "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
