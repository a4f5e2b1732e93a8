/*
 * Fills the challenge list from user/challenges.php: 0, the available and joined ones (the tab
 * picks which); 2, the history.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.ChallengeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.function.Consumer;


/**
 * Handles the challenges answer. A kind of 2 keeps every item; any other kind filters by the
 * screen's current tab.
 */
public final class ChallengeListCallback implements Consumer<JSONObject> {
    public final ChallengeActivity activity;
    public final int kind;

    public ChallengeListCallback(ChallengeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(JSONObject json) {
        // The spinner and pull-to-refresh stop first, so they end even when the answer is an
        // error.
        activity.progressBar.setVisibility(View.GONE);
        if (activity.swipeRefresh != null) activity.swipeRefresh.setRefreshing(false);
        // On failure the earlier items stay in the list untouched.
        if (!json.optBoolean("ok")) {
            Toast.makeText(activity, json.optString("error", "Unable to load challenges"), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.updateWallet(json);
        // The list is rebuilt from scratch on each answer. A missing challenges array leaves it
        // empty and shows the empty text.
        activity.items.clear();
        JSONArray list = json.optJSONArray("challenges");
        for (int i = 0; list != null && i < list.length(); i++) {
            ChallengeItem item = ChallengeItem.from(list.optJSONObject(i));
            boolean mine = item.isOwn || item.isJoiner;
            // Example: with kind 0 and tab 0, only items whose status is "open" pass. With tab 1,
            // items the user created or joined pass whatever their status. With kind 2, all items
            // pass. Any other tab passes nothing unless kind is 2.
            if (kind == 2 || (activity.tabIndex == 0 && "open".equals(item.status)) || (activity.tabIndex == 1 && mine)) {
                activity.items.add(item);
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.emptyText.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
