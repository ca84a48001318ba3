/*
 * Runnable bound to a LoadStickersTask; it shows a long not-connected toast on the task's fragment
 * activity, so it must run on the main thread.
 */
package com.valvolix.smokereffect.textstick.pic.background;

import android.widget.Toast;

class StickerNotConnectedToast implements Runnable {
    final StickerFragment.LoadStickersTask task;

    StickerNotConnectedToast(StickerFragment.LoadStickersTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.getFragment().getActivity(), "server not connected ,check after sometime.", Toast.LENGTH_LONG).show();
    }
}
