/*
 * Joins a challenge; without enough coins the activity says how many are needed.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.ChallengeActivity;

import org.json.JSONObject;


/**
 * Handles a row's join button. The adapter's source must be a ChallengeActivity, or the cast
 * throws.
 */
public final class ChallengeJoinListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final ChallengeItem item;
    public final ChallengeViewHolder holder;
    public final int action;

    public ChallengeJoinListener(ContentAdapter adapter, ChallengeItem item, ChallengeViewHolder holder, int action) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ChallengeActivity activity = (ChallengeActivity) adapter.source;
        // The press animation plays before the request and does not depend on its outcome.
        activity.animatePress(view);
        // The row's button stays disabled until the answer arrives; every branch then turns it
        // back on.
        holder.actionButton.setEnabled(false);
        JSONObject body = new JSONObject();
        try {
            body.put("action", "join").put("challenge_id", item.id);
        } catch (Exception ignored) {
        }
        activity.postApi(json -> {
            holder.actionButton.setEnabled(true);
            if (json.optBoolean("ok")) {
                activity.updateWallet(json);
                // The wallet is refreshed from the answer before the game opens for this
                // challenge's id.
                activity.openGame(item.id);
            } else if ("insufficient_coins".equals(json.optString("error"))) {
                // Passes this challenge's own stake text, so the dialog names the coins that this
                // challenge needs.
                activity.showInsufficientDialog(item.points);
            } else {
                Toast.makeText(activity, json.optString("error", "Unable to join"), Toast.LENGTH_SHORT).show();
            }
        }, body);
    }
}
