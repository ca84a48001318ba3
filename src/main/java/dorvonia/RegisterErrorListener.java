package dorvonia;

import android.content.Context;

import b.a.a.r;
import b.a.a.w;

final class RegisterErrorListener implements r.a_2 {
    final Context context;

    RegisterErrorListener(Context context) {
        this.context = context;
    }

    public void a(w error) {
        AppConfig.loadSettings(this.context);
    }
}
