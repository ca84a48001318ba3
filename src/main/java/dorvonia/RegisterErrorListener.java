package dorvonia;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RegisterErrorListener implements Response.ErrorListener {
    final Context context;

    RegisterErrorListener(Context context) {
        this.context = context;
    }

    public void onErrorResponse(VolleyError error) {
        AppConfig.loadSettings(this.context);
    }
}
