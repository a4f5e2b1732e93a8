/*
 * The players that the user follows, or that follow the user (the intent's mode).
 */
package com.zenvetec.bbazjannkal777j;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.listeners.FollowItem;

/**
 * Supplies SocialListScreen with the title, endpoint and ContentAdapter type for one follow list,
 * and parses the answer into users.
 */
public class SocialFollowListActivity extends SocialListScreen {
    public final ArrayList<FollowItem> users = new ArrayList<>();

    @Override
    protected String title() {
        // Any mode other than exactly "followers", including a missing extra, gives "Following";
        // path() makes the same test, so the title and the endpoint always agree.
        return "followers".equals(getIntent().getStringExtra("mode")) ? "Followers" : "Following";
    }

    @Override
    protected String path() {
        return "user/follows.php?mode=" + ("followers".equals(getIntent().getStringExtra("mode")) ? "followers" : "following");
    }

    @Override
    protected int adapterType() {
        // Handed to ContentAdapter by SocialListScreen.onCreate; the inbox passes 3 instead.
        return 2;
    }

    @Override
    protected boolean fill(JSONObject json) {
        // Cleared first so that a second load replaces the rows instead of appending to them.
        users.clear();
        JSONArray rows = json.optJSONArray("users");
        // A missing "users" array ends the loop at once, so fill returns false and the screen
        // shows its empty message.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            FollowItem item = new FollowItem();
            item.userId = row.optLong("user_id");
            item.name = row.optString("name");
            item.username = row.optString("username");
            item.avatarUrl = row.optString("avatar_url");
            // The server's follows_back flag becomes the row's badge; a missing key reads as
            // false.
            item.showBadge = row.optBoolean("follows_back");
            users.add(item);
        }
        return !users.isEmpty();
    }
}
