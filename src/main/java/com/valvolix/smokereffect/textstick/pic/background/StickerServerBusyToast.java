/*
 * Runnable bound to a LoadStickersTask; it shows a long server-busy toast on the task's fragment
 * activity and must run on the main thread.
 */
package com.valvolix.smokereffect.textstick.pic.background;

import android.widget.Toast;

class StickerServerBusyToast implements Runnable {
    final StickerFragment.LoadStickersTask task;

    StickerServerBusyToast(StickerFragment.LoadStickersTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.getFragment().getActivity(), "server is busy.Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
