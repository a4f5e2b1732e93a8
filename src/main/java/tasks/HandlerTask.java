/*
 * Keeps the AI stats screen fresh by reposting itself to the screen's main handler every 30
 * seconds, loading the stats on every run after the first.
 */
package tasks;

import com.zenvetec.bbazjannkal777j.AiStatsActivity;

/** 23: reloads the AI stats every 30 s while the screen lives. */
public final class HandlerTask implements Runnable {
    public final int action;
    public final AiStatsActivity activity;
    private boolean started;

    public HandlerTask(int action, AiStatsActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The first run only schedules, so the first reload comes 30 s after the start.
        if (started) activity.loadStats();
        started = true;
        activity.mainHandler.postDelayed(this, 30_000);
    }
}
