/*
 * A JSON request to the social backend: GET without a body, else POST of the body. It carries the
 * stored session in the Authorization header once there is one.
 */
package app.listeners;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import session.SessionStore;

public final class ApiRequest extends JsonObjectRequest {
    public final Context context;

    public ApiRequest(Context context, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(context, url, null, listener, errorListener);
    }

    public ApiRequest(Context context, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(body == null ? Method.GET : Method.POST, url, body, listener, errorListener);
        this.context = context;
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String session = SessionStore.getToken(context);
        if (!TextUtils.isEmpty(session)) headers.put("Authorization", "Bearer " + session);
        return headers;
    }
}
