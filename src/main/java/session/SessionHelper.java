/*
 * Opens the social session of the stored login on the backend (user/session.php), retrying once
 * through LoginRetryCallback, and owns the app's request queue.
 */
package session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.listeners.ApiRequest;
import app.listeners.LoginRetryCallback;
import app.listeners.SessionResultCallback;
import network.ServerUrls;
import network.TrackedRequestQueue;

public final class SessionHelper {
    /**
     * The one queue shared by every caller; getRequestQueue builds and starts it on first use and
     * never replaces it.
     */
    private static TrackedRequestQueue queue;

    private SessionHelper() {
    }

    /**
     * Synchronized so that two threads asking at once can't each build and start a queue; the
     * queue is backed by the cache directory of the first context passed in.
     */
    public static synchronized TrackedRequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            queue = new TrackedRequestQueue(context.getCacheDir());
            queue.start();
        }
        return queue;
    }

    public static void login(Context context, String username, String token, String deviceId, SessionResultCallback callback) {
        // Starts at attempt 0 with a limit of 1, and both numbers go to LoginRetryCallback on the
        // error path; createSession takes the token before the username, so the order differs from
        // login's.
        createSession(1, 0, context, token, username, deviceId, callback);
    }

    public static void createSession(int maxRetries, int attempt, Context context, String token, String username,
                                     String deviceId, SessionResultCallback callback) {
        Context app = context.getApplicationContext();
        // The slot of the last successful session, or 0 when none is stored. It is read once here,
        // so the success handler writes back the same slot this request used.
        int index = SessionStore.prefs(app).getInt("auth_server_index", 0);
        JSONObject body = new JSONObject();
        try {
            // JSONObject.put rejects only bad names or non-finite numbers, so string fields can't
            // land in the catch and the body is always complete.
            body.put("username", username).put("token", token).put("device_id", deviceId);
        } catch (Exception ignored) {
        }
        getRequestQueue(app).add(new ApiRequest(app, ServerUrls.baseUrl(index) + "user/session.php", body,
                json -> {
                    // A reply with ok false or absent fails; with no error field the message
                    // becomes "Unable to create session".
                    if (!json.optBoolean("ok")) {
                        deliverResult(callback, false, toReadableMessage(json.optString("error", "unable_to_create_session")));
                        return;
                    }
                    // Written only on success, so a failed attempt keeps the previous session id
                    // and token.
                    SessionStore.prefs(app).edit()
                            .putString("session_id", json.optString("session_id"))
                            .putString("session_token", json.optString("session_token"))
                            .putInt("auth_server_index", index)
                            .apply();
                    deliverResult(callback, true, null);
                },
                new LoginRetryCallback(attempt, maxRetries, app, token, username, deviceId, callback)));
    }

    public static void deliverResult(SessionResultCallback callback, boolean success, String message) {
        if (callback == null) return;
        // Posted to the main looper so the callback may touch views; note that the message comes
        // before the flag in onSessionResult.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSessionResult(message, success));
    }

    /** The error code of a JSON answer such as {"ok":false,"error":"login_required"}, or null. */
    public static String readErrorCode(NetworkResponse response) {
        if (response == null || response.data == null) return null;
        try {
            // A body that isn't JSON, or has a missing or empty error, gives null.
            String code = new JSONObject(new String(response.data, StandardCharsets.UTF_8)).optString("error", "");
            return TextUtils.isEmpty(code) ? null : code;
        } catch (Exception e) {
            return null;
        }
    }

    /** Turns an error code such as user_not_found into "User not found". */
    public static String toReadableMessage(String code) {
        // Example: "login_required " becomes "login required", then "Login required"; a code of
        // only underscores or spaces trims to empty and comes back unchanged. The code must not be
        // null.
        String text = code.replace('_', ' ').trim();
        if (text.isEmpty()) return code;
        return text.substring(0, 1).toUpperCase(Locale.US) + text.substring(1);
    }
}
