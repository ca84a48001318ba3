package com.valvolix.smokereffect.textstick.pic.background;

import android.widget.Toast;

import com.facebook.u;

class FacebookNotConnectedToast implements Runnable {
    final StickerFragment.LoadStickersTask task;

    FacebookNotConnectedToast(StickerFragment.LoadStickersTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(u.e(), "server not connected ,check after sometime.", 1).show();
    }
}
