package dorvonia;

import b.a.a.r;

import java.util.HashMap;
import java.util.Map;

final class RegisterRequest extends b.a.a.a.m {
    RegisterRequest(int method, String url, r.b_2 listener, r.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    protected Map<String, String> l() {
        Map<String, String> params = new HashMap();
        params.put("fcmRegId", "");
        params.put("accountCode", "YOUR_ACCOUNT_CODE");
        params.put("applicationCode", "YOUR_APPLICATION_CODE");
        params.put("deviceId", AppConfig.deviceId);
        return params;
    }
}
