/*
 * A callback that takes a JSON object together with an integer value.
 */
package app.listeners;

import org.json.JSONObject;

public interface JsonResultHandler {
    void onResult(JSONObject json, int value);
}
