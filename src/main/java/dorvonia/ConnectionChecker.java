package dorvonia;

import android.content.Context;

class ConnectionChecker {
    final Context context;

    ConnectionChecker(Context context) {
        this.context = context;
    }

    boolean isConnected() {
        return AppConfig.isNetworkAvailable(this.context);
    }
}
