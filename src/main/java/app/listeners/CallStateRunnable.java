/*
 * Applies call-state changes for the support call screen; CallJsBridge posts it with
 * runOnUiThread. Action 0 marks the call connected, and any other code ends it.
 */
package app.listeners;

import com.zenvetec.bbazjannkal777j.SupportCallActivity;

import util.AppUtils;

public final class CallStateRunnable implements Runnable {
    public final int action;
    public final CallJsBridge host;

    public CallStateRunnable(CallJsBridge callJsBridge, int i) {
        this.action = i;
        this.host = callJsBridge;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                CallJsBridge callJsBridge2 = this.host;
                callJsBridge2.stopRingback();
                SupportCallActivity supportCallActivity = callJsBridge2.activity;
                // connectedAt is set only on the first connect, so repeated connect signals keep
                // the original start time passed to the ongoing-call display.
                if (!supportCallActivity.connected) {
                    supportCallActivity.connected = true;
                    supportCallActivity.connectedAt = System.currentTimeMillis();
                }
                AppUtils.showOngoingCall(supportCallActivity, supportCallActivity.callId, true, supportCallActivity.connectedAt);
                supportCallActivity.connectingView.setVisibility(8);
                return;
            default:
                CallJsBridge callJsBridge3 = this.host;
                // Both branches stop the ringback first; here the ongoing-call display is cleared
                // before the activity finishes.
                callJsBridge3.stopRingback();
                SupportCallActivity supportCallActivity2 = callJsBridge3.activity;
                AppUtils.clearOngoingCall(supportCallActivity2, supportCallActivity2.callId);
                supportCallActivity2.finish();
                return;
        }
    }
}
