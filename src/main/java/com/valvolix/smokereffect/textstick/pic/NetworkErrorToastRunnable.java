/*
 * Runnable that shows a long toast asking the user to check the network. It uses the background
 * category loader's activity itself as the context.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.widget.Toast;

class NetworkErrorToastRunnable implements Runnable {
    final Smoker_Effect_Palladium_EditActivity.BackgroundCategoryLoader owner;

    NetworkErrorToastRunnable(Smoker_Effect_Palladium_EditActivity.BackgroundCategoryLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity, "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
