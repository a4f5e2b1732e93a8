/*
 * Dispatches clicks on ChallengeActivity's tabs and buttons by an action number. Actions 0 and 1,
 * and any value outside 0 to 5, switch selectedTab to 1, 2 and 0 respectively. They redraw the
 * tabs and reload the list only when the tab actually changes. Action 2 closes the activity.
 * Actions 3, 4 and 5 animate the pressed view, then post a ChallengeActionTask with argument 2, 1
 * and 0 after 110 ms.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.ChallengeActivity;

public final class ChallengeClick implements View.OnClickListener {
    // Selects which button action this listener performs.
    public final int action;
    // Bound Android screen or activity that owns this callback.
    public final ChallengeActivity activity;

    public ChallengeClick(ChallengeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                int open = 1;
                // Tapping the tab that is already selected does nothing, so no second load starts.
                // When the tab does change, updateTabs runs before loadChallenges.
                if (activity.tabIndex != open) {
                    activity.tabIndex = open;
                    activity.updateTabs();
                    activity.loadChallenges();
                }
                return;
            }
            case 1: {
                int next = 2;
                if (activity.tabIndex != next) {
                    activity.tabIndex = next;
                    activity.updateTabs();
                    activity.loadChallenges();
                }
                return;
            }
            case 2:
                activity.finish();
                return;
            case 3:
                activity.animatePress(view);
                // The task is posted on the clicked view, so it runs on the UI thread about 110 ms
                // after animateButton was called.
                view.postDelayed(new ChallengeActionTask(this.activity, 2), 110L);
                return;
            case 4:
                activity.animatePress(view);
                view.postDelayed(new ChallengeActionTask(
                        this.activity, 1), 110L);
                return;
            case 5:
                activity.animatePress(view);
                view.postDelayed(new ChallengeActionTask(
                        this.activity, 0), 110L);
                return;
            default:
                int available_position = 0;
                if (this.activity.tabIndex != available_position) {
                    activity.tabIndex = available_position;
                    activity.updateTabs();
                    activity.loadChallenges();
                }
        }
    }

}
