/*
 * Routes clicks on the support call history screen: action 0 closes it, and any other action
 * reloads the history.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.SupportCallHistoryActivity;

public final class CallHistoryClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 is special, and every other value reloads.
     */
    public final int action;
    public final SupportCallHistoryActivity activity;

    public CallHistoryClickListener(SupportCallHistoryActivity supportCallHistoryActivity, int action) {
        this.action = action;
        this.activity = supportCallHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        SupportCallHistoryActivity supportCallHistoryActivity = this.activity;
        switch (this.action) {
            case 0:
                supportCallHistoryActivity.finish();
                break;
            default:
                supportCallHistoryActivity.loadHistory();
                break;
        }
    }
}
