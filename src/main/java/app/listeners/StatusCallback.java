/*
 * Reports an operation's outcome as a message and a success flag.
 */
package app.listeners;

public interface StatusCallback {
    void showResult(String message, boolean success);
}
