/*
 * Handles the two answer buttons for a challenge. Action 0 calls respondToChallenge with false,
 * and any other code calls it with true. The stored id and item are passed through unchanged. All
 * three values are fixed at creation, so each listener serves exactly one challenge.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenvetec.bbazjannkal777j.ChallengeGameActivity;

public final class ChallengeOptionClickHandler implements View.OnClickListener {
    public final int action;
    public final ChallengeGameActivity activity;
    public final long id;
    public final AlertDialog item;

    public ChallengeOptionClickHandler(ChallengeGameActivity challengeGameActivity, long id, AlertDialog item, int action) {
        this.action = action;
        this.activity = challengeGameActivity;
        this.id = id;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ChallengeGameActivity challengeGameActivity = this.activity;
        switch (this.action) {
            case 0:
                challengeGameActivity.respondToChallenge(id, false, item);
                break;
            default:
                challengeGameActivity.respondToChallenge(id, true, item);
                break;
        }
    }
}
