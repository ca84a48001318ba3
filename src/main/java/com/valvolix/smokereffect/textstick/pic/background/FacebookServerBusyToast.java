package com.valvolix.smokereffect.textstick.pic.background;

import android.widget.Toast;

import com.facebook.u;

class FacebookServerBusyToast implements Runnable {
    final StickerFragment.LoadStickersTask task;

    FacebookServerBusyToast(StickerFragment.LoadStickersTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(u.e(), "server is busy.Try Again!!!", 1).show();
    }
}
