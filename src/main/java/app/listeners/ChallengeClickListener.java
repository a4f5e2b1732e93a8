/*
 * Taps on a challenge row: 0 to 3 open the creator's or the opponent's profile; 4, 6 and 7 open the
 * game; 5 and 8 ask whether to cancel it.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.ChallengeActivity;

public final class ChallengeClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final ChallengeItem item;
    public final int action;

    public ChallengeClickListener(ContentAdapter adapter, ChallengeItem item, int action) {
        this.adapter = adapter;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ChallengeActivity activity = (ChallengeActivity) adapter.source;
        if (action <= 1) ChallengeActivity.openProfile(activity, item.creatorId);
        else if (action <= 3) ChallengeActivity.openProfile(activity, item.opponentId);
        else if (action == 5 || action == 8) ChallengeActivity.showCancelDialog(activity, item);
        else activity.openGame(item.id);
    }
}
