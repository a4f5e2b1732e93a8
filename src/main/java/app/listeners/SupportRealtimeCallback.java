/*
 * Clears the running flags of SupportRealtimeService when a sync or session request finishes,
 * whatever its outcome, so the service sees that request as finished. The message and success
 * values are ignored.
 */
package app.listeners;

import com.zenvetec.bbazjannkal777j.SupportRealtimeService;

public final class SupportRealtimeCallback implements SyncResultCallback, SessionResultCallback {

    public final SupportRealtimeService service;

    public SupportRealtimeCallback(SupportRealtimeService service) {
        this.service = service;
    }

    @Override
    public void onSyncResult(String msg, boolean success) {
        this.service.syncRunning = false;
    }

    @Override
    public void onSessionResult(String msg, boolean success) {
        this.service.sessionRunning = false;
    }
}
