package tasks;

import com.zenvetec.bbazjannkal777j.ChallengeActivity;

/** 24: reloads the challenges every 4 s while the screen is shown and signed in. */
public final class RefreshRunnable implements Runnable {
    public final int action;
    public final ChallengeActivity activity;

    public RefreshRunnable(int action, ChallengeActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.loggedIn) return;
        activity.loadChallenges();
        activity.handler.postDelayed(this, 4000);
    }
}
