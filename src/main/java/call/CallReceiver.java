/*
 * Ignores any broadcast other than END_CALL. For that one it clears the ongoing call named by the
 * intent's call_id (0 when absent), then finishes the bound activity. The no-argument constructor
 * leaves activity null, so only the clearing happens.
 */
package call;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Closes a call screen when the call's notification or the backend ends the call. */
public final class CallReceiver extends BroadcastReceiver {
    public static final String ACTION_END = "com.zenvetec.bbazjannkal777j.END_CALL";
    public final Activity activity;

    public CallReceiver() {
        this(null);
    }

    public CallReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_END.equals(intent.getAction())) return;
        util.AppUtils.clearOngoingCall(context, intent.getLongExtra("call_id", 0));
        if (activity != null) activity.finish();
    }
}
