/*
 * The leaderboard: players by points, the signed-in user marked.
 */
package com.zenvetec.bbazjannkal777j;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.listeners.LeaderboardEntry;

/**
 * Gives SocialListScreen the title, endpoint path and adapter type 1, and turns each reply into
 * entries through fill. formatPoints reuses ChallengeActivity's coin formatting.
 */
public class LeaderboardActivity extends SocialListScreen {
    public final ArrayList<LeaderboardEntry> entries = new ArrayList<>();
    /**
     * Set from user_id on each fill, and 0 when the reply has no user_id.
     */
    public long currentUserId;

    public static String formatPoints(String points) {
        return ChallengeActivity.formatCoins(points);
    }

    @Override
    protected String title() {
        return "Leaderboard";
    }

    @Override
    protected String path() {
        return "user/leaderboard.php";
    }

    @Override
    protected int adapterType() {
        return 1;
    }

    @Override
    protected boolean fill(JSONObject json) {
        currentUserId = json.optLong("user_id");
        // Cleared first, so a new reply replaces the list rather than adding to it.
        entries.clear();
        JSONArray rows = json.optJSONArray("players");
        // A missing players array leaves the list empty, so fill returns false.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            LeaderboardEntry entry = new LeaderboardEntry();
            entry.userId = row.optLong("user_id");
            // Rank follows the order of the reply's rows, e.g. the third row gets rank 3.
            entry.rank = i + 1;
            entry.name = row.optString("name");
            // points defaults to the string 0 when absent.
            entry.points = row.optString("points", "0");
            entry.avatarUrl = row.optString("avatar_url");
            entries.add(entry);
        }
        return !entries.isEmpty();
    }
}
