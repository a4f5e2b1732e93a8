/*
 * The direct-message conversations of the user, newest first.
 */
package com.zenvetec.bbazjannkal777j;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.listeners.InboxItem;

/**
 * Inbox form of SocialListScreen: a fixed title and endpoint, adapter type 3, and one InboxItem
 * for each conversation in the answer.
 */
public class SocialInboxActivity extends SocialListScreen {
    public final ArrayList<InboxItem> conversations = new ArrayList<>();

    @Override
    protected String title() {
        return "Messages";
    }

    @Override
    protected String path() {
        return "user/inbox.php";
    }

    @Override
    protected int adapterType() {
        return 3;
    }

    @Override
    protected boolean fill(JSONObject json) {
        // Cleared before parsing so that each load replaces the list; without a "conversations"
        // array the list stays empty and load() shows "Nothing here yet".
        conversations.clear();
        JSONArray rows = json.optJSONArray("conversations");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            InboxItem item = new InboxItem();
            item.userId = row.optLong("user_id");
            item.name = row.optString("name");
            item.lastMessage = row.optString("last_message");
            // The time is kept as the server's string, with no parsing.
            item.time = row.optString("time");
            item.avatarUrl = row.optString("avatar_url");
            // A missing "unread" value reads as 0 through optInt.
            item.unreadCount = row.optInt("unread");
            conversations.add(item);
        }
        return !conversations.isEmpty();
    }
}
