/*
 * Posted to the main thread by LoadBackgroundsTask when the response is not the expected JSON; it
 * shows a long server-busy toast.
 */
package com.valvolix.smokereffect.textstick.pic.background;

import android.widget.Toast;

class ServerBusyToast implements Runnable {
    final BackgroundFragment.LoadBackgroundsTask task;

    ServerBusyToast(BackgroundFragment.LoadBackgroundsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.getFragment().getActivity(), "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
