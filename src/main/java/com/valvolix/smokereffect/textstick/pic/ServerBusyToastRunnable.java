/*
 * Runnable that shows a long toast saying the server is busy. It uses the background category
 * loader's activity itself as the context.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.widget.Toast;

class ServerBusyToastRunnable implements Runnable {
    final Smoker_Effect_Palladium_EditActivity.BackgroundCategoryLoader owner;

    ServerBusyToastRunnable(Smoker_Effect_Palladium_EditActivity.BackgroundCategoryLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
