/*
 * Turns an HTTP failure of a session-creation request into either one delayed retry or a failure
 * result for the waiting SessionResultCallback. A 401 ends the attempt with a message chosen from
 * the response's error code. Gateway errors and missing responses schedule a LoginRetryTask on the
 * main looper, but only while attempt is below 1. Every other case maps to a fixed message or to
 * SessionHelper's readable form of the error code.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import session.SessionHelper;

public final class LoginRetryCallback implements Response.ErrorListener {
    public final SessionResultCallback callback;
    /**
     * With attempt 0, a retry is scheduled. The task then calls createSession with attempt + 1,
     * and 1 fails the attempt < 1 test, so this class makes at most one retry. maxRetries is not
     * consulted here, only passed on.
     */
    public final int attempt;
    // Bound Android component receiving the callback work.
    public final Context context;
    public final int maxRetries;
    // Values passed into the retry helper so it can make the next login attempt.
    public final String token, username, deviceId;

    public LoginRetryCallback(
            int attempt, int maxRetries, Context context, String token, String username,
            String deviceId, SessionResultCallback callback
    ) {
        this.callback = callback;
        this.attempt = attempt;
        this.context = context;
        this.maxRetries = maxRetries;
        this.token = token;
        this.username = username;
        this.deviceId = deviceId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int httpCode;
        SessionResultCallback c;
        Handler handler;
        LoginRetryTask task;
        // A null error or null response gives -1, which the retry branch treats like a gateway
        // error.
        httpCode = error != null && error.networkResponse != null ? error.networkResponse.statusCode : - 1;
        c = this.callback;
        if (httpCode == 401) {
            // error.networkResponse is non-null here, because the null cases produced -1 rather than 401.
            String status = SessionHelper.readErrorCode(error.networkResponse);
            if ("invalid_login_session".equals(status) || ("login_required"
                    .equals(status))) SessionHelper.deliverResult(c, false, "Login session expired. Please login again.");
            else
                SessionHelper.deliverResult(
                        c, false, "Unable to verify login session");
            return;
        }
        // Gateway errors and missing responses are retried once after a short delay.
        if ((httpCode
                == 502 || httpCode == 503 ||
                httpCode == 504 || httpCode == -1) && attempt < 1) {
            task = new LoginRetryTask(maxRetries, attempt, context, token, username, deviceId,
                    c);
            // The retry runs on the main thread after 700 ms. No result is delivered now, so the
            // callback hears only from the retried attempt.
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(task, 700L);
        }
        else if (httpCode == 503) SessionHelper.deliverResult(c, false, "Server temporarily unavailable. " +
                        "Please try again.");
        else if (httpCode == 404) SessionHelper.deliverResult(c, false, "User account was not found");
        else if (httpCode == 403) SessionHelper.deliverResult(c, false, "User account is inactive");
        else {
            // For -1 the message is null and the generic "Unable to create session" text is used.
            // Otherwise the response's error code is converted by SessionHelper.toReadableMessage.
            String message = error != null && error.networkResponse != null ?
                    SessionHelper.readErrorCode(error.networkResponse) : null;
            SessionHelper.deliverResult(c,
                    false, TextUtils.isEmpty(message) ? "Unable to create session" : SessionHelper.toReadableMessage(message));
        }
    }
}
