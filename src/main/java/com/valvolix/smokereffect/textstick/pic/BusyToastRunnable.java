/*
 * Runnable that shows a long toast saying the server is busy. It uses the application context of
 * the sticker loader's activity.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.widget.Toast;

class BusyToastRunnable implements Runnable {
    final Smoker_Effect_Palladium_EditActivity.StickerListLoader owner;

    BusyToastRunnable(Smoker_Effect_Palladium_EditActivity.StickerListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity.getApplicationContext(), "server is busy.Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
