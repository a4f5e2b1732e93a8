/*
 * A Runnable that performs a delayed retry of session creation. It calls
 * SessionHelper.createSession with the stored arguments and the attempt number raised by one.
 * LoginRetryCallback posts it on the main looper, so the call runs on the main thread, and the
 * same callback receives the outcome.
 */
package app.listeners;

import android.content.Context;

import session.SessionHelper;

public final class LoginRetryTask implements Runnable {

    // Bound Android component receiving the callback work.
    public final Context context;
    public final int maxRetries;
    // Values passed into the retry helper so it can make the next login attempt.
    public final String token, username, deviceId;
    public final int attempt;
    public final SessionResultCallback callback;

    /**
     * The parameter order differs from LoginRetryCallback's constructor: maxRetries comes before
     * attempt here.
     */
    public LoginRetryTask(
            int maxRetries, int attempt, Context context, String token, String username,
            String deviceId, SessionResultCallback callback
    ) {
        this.context = context;
        this.maxRetries = maxRetries;
        this.token = token;
        this.username = username;
        this.deviceId = deviceId;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public void run() {
        SessionHelper.createSession(this.maxRetries, this.attempt +
                1, this.context, this.token, this.username,
                this.deviceId, this.callback);
    }
}
