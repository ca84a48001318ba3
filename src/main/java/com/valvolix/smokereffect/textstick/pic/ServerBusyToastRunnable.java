package com.valvolix.smokereffect.textstick.pic;

import android.widget.Toast;

class ServerBusyToastRunnable implements Runnable {
    final Smoker_Effect_Palladium_EditActivity.LoadBackgroundsTask owner;

    ServerBusyToastRunnable(Smoker_Effect_Palladium_EditActivity.LoadBackgroundsTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
