/*
 * Runs one of seven deferred steps on a support call screen, chosen by the fixed action code: a
 * scheduled check, applying new call data, refreshing call state or timer, bringing Support
 * forward, stopping the ringback (5), or ending the call for any other code.
 */
package app.listeners;

import android.content.Intent;

import com.zenvetec.bbazjannkal777j.Support;
import com.zenvetec.bbazjannkal777j.SupportCallActivity;

/** Deferred actions on a {@link SupportCallActivity}, chosen by {@code action}. */
public final class SupportCallTask implements Runnable {

    public final int action;
    public final SupportCallActivity activity;

    public SupportCallTask(SupportCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                SupportCallActivity.runScheduledCheck(activity);
                return;
            case 1:
                // Call data is built and applied only while the screen is neither finishing nor
                // destroyed, as the task may run after it has closed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.applyCallData(SupportCallData.from(activity));
                }
                return;
            case 2:
                activity.refreshCallState();
                return;
            case 3:
                activity.refreshCallTimer();
                return;
            case 4:
                try {
                    Intent intent = new Intent(activity, Support.class);
                    // These two flags bring an existing Support screen forward instead of stacking
                    // another, and any exception from the launch is swallowed.
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
                return;
            case 5:
                // The call page plays the ringback itself; the call goes on.
                return;
            default:
                activity.endCall();
        }
    }
}
