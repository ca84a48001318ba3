package dorvonia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class RegisterRequest extends StringRequest {
    RegisterRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("fcmRegId", AppConfig.fcmRegId);
        params.put("accountCode", "YOUR_ACCOUNT_CODE");
        params.put("applicationCode", "YOUR_APPLICATION_CODE");
        params.put("deviceId", AppConfig.deviceId);
        return params;
    }
}
