/*
 * A JSON request to the social backend: GET without a body, else POST of the body. It carries the
 * stored session in the Authorization header once there is one.
 */
package app.listeners;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import D0.m_2;
import D0.p_2;
import http.HttpErrorListener;
import session.SessionStore;

public final class ApiRequest extends m_2<JSONObject> {
    public final Context context;
    public final JSONObject body;

    public ApiRequest(Context context, String url, p_2 listener, HttpErrorListener errorListener) {
        this(context, url, null, listener, errorListener);
    }

    public ApiRequest(Context context, String url, JSONObject body, p_2 listener, HttpErrorListener errorListener) {
        super(body == null ? Method.GET : Method.POST, url, listener, errorListener);
        this.context = context;
        this.body = body;
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String session = SessionStore.getToken(context);
        if (!TextUtils.isEmpty(session)) headers.put("Authorization", "Bearer " + session);
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(new JSONObject(new String(response.data, StandardCharsets.UTF_8)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
