package app.listeners;

import org.json.JSONObject;

import http.HttpError;

public interface JsonResponseCallback {
    void onSuccess(JSONObject response, int code);

    void onFailure(HttpError error);
}
