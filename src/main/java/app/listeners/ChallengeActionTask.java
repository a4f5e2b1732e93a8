/*
 * Runs after a challenge-card press. Any action other than 2 only reloads the list. Action 2 posts
 * a create request with a fixed stake of 10 points, then updates the wallet and the list, or
 * reports the refusal.
 */
package app.listeners;

import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.ChallengeActivity;

import org.json.JSONObject;


/** After a card's press: 2 opens a new challenge at the wallet's stake; 0 and 1 reload the list. */
public final class ChallengeActionTask implements Runnable {
    public final ChallengeActivity activity;
    public final int action;

    public ChallengeActionTask(ChallengeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        if (action != 2) {
            activity.loadChallenges();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("action", "create").put("points", 10);
        } catch (Exception ignored) {
        }
        activity.postApi(json -> {
            if (json.optBoolean("ok")) {
                activity.updateWallet(json);
                activity.loadChallenges();
            } else if ("insufficient_coins".equals(json.optString("error"))) {
                // This 10 matches the stake sent in the request, so the two must change together.
                activity.showInsufficientDialog("10");
            } else {
                // Any other refusal shows a short toast, with a fixed text when the answer has no
                // error.
                Toast.makeText(activity, json.optString("error", "Unable to create challenge"), Toast.LENGTH_SHORT).show();
            }
        }, body);
    }
}
