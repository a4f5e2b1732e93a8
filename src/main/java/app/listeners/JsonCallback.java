/*
 * A one-method callback that receives a parsed JSON answer.
 */
package app.listeners;

import org.json.JSONObject;

public interface JsonCallback {
    void handleResponse(JSONObject json);
}
