/*
 * Runnable that shows a long toast saying the server is not connected. It uses the application
 * context of the sticker loader's activity, so the toast does not depend on the activity's window.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.widget.Toast;

class NotConnectedToastRunnable implements Runnable {
    final Smoker_Effect_Palladium_EditActivity.StickerListLoader owner;

    NotConnectedToastRunnable(Smoker_Effect_Palladium_EditActivity.StickerListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity.getApplicationContext(), "server not connected ,check after sometime.", Toast.LENGTH_LONG).show();
    }
}
