/*
 * Routes clicks for the stats activity by action code: 0 closes the activity, and any other code
 * spins the clicked view once and reloads the stats.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.AiStatsActivity;

public final class AiStatsClickListener implements View.OnClickListener {
    public final int action;
    public final AiStatsActivity activity;

    public AiStatsClickListener(AiStatsActivity aiStatsActivity, int action) {
        this.action = action;
        this.activity = aiStatsActivity;
    }

    @Override
    public final void onClick(View view) {
        AiStatsActivity aiStatsActivity = this.activity;
        switch (this.action) {
            case 0:
                aiStatsActivity.finish();
                return;
            default:
                // The 450 ms full turn is only visual feedback; loadStats starts at once and does
                // not wait for the turn to end.
                view.animate().rotationBy(360.0f).setDuration(450L).start();
                aiStatsActivity.loadStats();
                return;
        }
    }
}
