/*
 * Reports whether a session step succeeded, with a reason text.
 */
package app.listeners;

public interface SessionResultCallback {
    void onSessionResult(String reason, boolean success);
}
