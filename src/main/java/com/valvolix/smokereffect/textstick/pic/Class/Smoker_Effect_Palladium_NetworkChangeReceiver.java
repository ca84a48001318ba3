package com.valvolix.smokereffect.textstick.pic.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** On a connectivity change, broadcasts "networkStatus" with msg "Online" or "Offline". */
public class Smoker_Effect_Palladium_NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        Intent status = new Intent("networkStatus");
        status.putExtra("msg", info != null && info.isConnected() ? "Online" : "Offline");
        context.sendBroadcast(status);
    }
}
