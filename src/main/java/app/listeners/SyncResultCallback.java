/*
 * Reports the end of a sync with its message and success flag.
 */
package app.listeners;

public interface SyncResultCallback {
    void onSyncResult(String message, boolean success);
}
