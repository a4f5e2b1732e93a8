/*
 * Applies call-state changes for the support call screen; CallJsBridge posts it with
 * runOnUiThread. Action 0 marks the call connected, and any other code ends it.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.SupportCallActivity;

import util.AppUtils;

public final class CallStateRunnable implements Runnable {
    public final int action;
    public final CallJsBridge host;

    public CallStateRunnable(CallJsBridge host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                host.stopRingback();
                SupportCallActivity supportCallActivity = host.activity;
                // connectedAt is set only on the first connect, so repeated connect signals keep
                // the original start time passed to the ongoing-call display.
                if (!supportCallActivity.connected) {
                    supportCallActivity.connected = true;
                    supportCallActivity.connectedAt = System.currentTimeMillis();
                }
                AppUtils.showOngoingCall(supportCallActivity, supportCallActivity.callId, true, supportCallActivity.connectedAt);
                supportCallActivity.connectingView.setVisibility(View.GONE);
                return;
            default:
                // Both branches stop the ringback first; here the ongoing-call display is cleared
                // before the activity finishes.
                host.stopRingback();
                SupportCallActivity supportCallActivity2 = host.activity;
                AppUtils.clearOngoingCall(supportCallActivity2, supportCallActivity2.callId);
                supportCallActivity2.finish();
                return;
        }
    }
}
