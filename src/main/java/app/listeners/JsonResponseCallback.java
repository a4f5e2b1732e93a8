/*
 * A callback with a success path that carries an integer code and a Volley failure path.
 */
package app.listeners;

import org.json.JSONObject;

import com.android.volley.VolleyError;

public interface JsonResponseCallback {
    void onSuccess(JSONObject response, int code);

    void onFailure(VolleyError error);
}
