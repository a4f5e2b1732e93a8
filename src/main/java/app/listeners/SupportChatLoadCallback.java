/*
 * Merges the JSON reply of a support chat load into the Support screen's message list. A reply
 * without ok shows an error. Otherwise the error state and unread badge are reset, and each
 * message object becomes a MessageModel; entries the user deleted locally are dropped. The list is
 * then replaced on a full load, or appended with unseen ids when sinceId is above 0. After that
 * the method scrolls to a requested message or toward the end, toggles the empty view, and applies
 * typing and presence data. It changes views and many Support fields, so it must run on the UI
 * thread.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvetec.bbazjannkal777j.Support;
import com.zenvetec.bbazjannkal777j.model.MessageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

import store.AppValues;
import store.UnreadBadge;
import tasks.ScrollToMessageTask;

public final class SupportChatLoadCallback implements Consumer<JSONObject> {
    public final Support support;
    /**
     * A value of zero or less makes the reply replace the whole list; a positive value makes it
     * append.
     */
    public final long sinceId;

    public SupportChatLoadCallback(Support support, long sinceId) {
        this.support = support;
        this.sinceId = sinceId;
    }

    @Override
    public final void accept(JSONObject response) {
        Support support = this.support;
        long since = this.sinceId;
        // The loading flag and spinner are cleared before the ok check, so a failed load resets
        // them too.
        support.loadingChat = false;
        support.chatProgress.setVisibility(View.GONE);
        if (!response.optBoolean("ok")) {
            support.showChatError(response.optString("error", "Unable to load chat"));
            return;
        }
        support.chatErrorCount = 0;
        support.chatErrorView.setVisibility(View.GONE);
        UnreadBadge.setCount(support, 0);
        JSONArray messagesArray = response.optJSONArray("messages");
        // A missing array counts as empty, which on a full load clears the list.
        if (messagesArray == null) {
            messagesArray = new JSONArray();
        }
        ArrayList loaded = new ArrayList();
        for (int i = 0; i < messagesArray.length(); i++) {
            JSONObject item = messagesArray.optJSONObject(i);
            if (item != null) {
                String messageType = item.optString("message_type", "text");
                String text = item.optString("message", "");
                String senderType = item.optString("sender_type");
                // Any sender_type other than "user" is shown as admin. Voice length falls back
                // from voice_duration_seconds to voice_duration, then to 0. Call fields are filled
                // only for "call" messages: call_id falls back to id, and the initiator falls back
                // to initiator, then sender_type. Other message types get 0 or empty strings.
                MessageModel model = new MessageModel(text, "user".equals(senderType) ? senderType : "admin", messageType, item.optString("media_url"), item.optString("created_at"), item.optString("file_name"), item.optString("file_mime"), item.optInt("voice_duration_seconds", item.optInt("voice_duration", 0)), "call".equals(messageType) ? item.optLong("call_id", item.optLong("id", 0L)) : 0L, "call".equals(messageType) ? item.optString("call_status", "") : "", "call".equals(messageType) ? item.optString("call_initiator", item.optString("initiator", item.optString("sender_type", ""))) : "", "call".equals(messageType) ? item.optInt("call_duration", 0) : 0);
                model.setId(item.optLong("id", 0L));
                model.setReplyToId(item.optLong("reply_to_id", 0L));
                model.setReactionSummary(item.optString("reaction_summary", ""));
                String key = model.stableKey();
                // A message is dropped only when it has a stable key and that key is in the
                // "deleted_for_me" collection; messages without a key are always kept.
                if (key == null || !AppValues.getSet(support, "deleted_for_me").contains(key)) {
                    loaded.add(model);
                }
            }
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = support.messageList.getLayoutManager();
        // Measured before the list changes. It is true when the layout manager is not linear, or
        // when K0 returns at least size minus 3. For example, with 20 messages a value of 17 or
        // more counts as near the bottom.
        boolean nearBottom = !(layoutManager instanceof LinearLayoutManager) || ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= Math.max(0, support.messages.size() - 3);
        // On a full load the old list is replaced and the adapter is told to refresh everything.
        if (since <= 0) {
            support.messages.clear();
            support.messages.addAll(loaded);
            support.messageAdapter.notifyDataSetChanged();
        } else {
            // The size before appending is saved, so only the new range is announced to the
            // adapter.
            int size = support.messages.size();
            Iterator it = loaded.iterator();
            nextMessage:
            while (it.hasNext()) {
                MessageModel incoming = (MessageModel) it.next();
                if (incoming != null) {
                    long id = incoming.getId();
                    // Messages with an id of 0 or less cannot be matched and are always appended.
                    if (id > 0) {
                        // skip messages that are already shown, except call entries
                        Iterator it2 = support.messages.iterator();
                        while (it2.hasNext()) {
                            MessageModel existing = (MessageModel) it2.next();
                            // A match with an existing call entry does not count, so a call
                            // message whose id is already shown is still appended.
                            if (existing != null && existing.getId() == id && !"call".equals(existing.getMessageType())) {
                                continue nextMessage;
                            }
                        }
                    }
                    support.messages.add(incoming);
                }
            }
            // For example, 10 messages before and 3 appended gives a range starting at 10 with
            // count 3. Nothing is announced when every incoming message was a duplicate.
            int added = support.messages.size() - size;
            if (added > 0) {
                support.messageAdapter.notifyItemRangeInserted(size, added);
            }
        }
        boolean scrolledToTarget = false;
        // Searches for the pending target id by position. A match posts a scroll to that index and
        // suppresses the scroll toward the end. The target is cleared whether or not it was found,
        // so it is tried on this load only.
        if (support.pendingScrollMessageId > 0) {
            int index = 0;
            while (true) {
                if (index >= support.messages.size()) {
                    break;
                }
                if (support.messages.get(index) == null || ((MessageModel) support.messages.get(index)).getId() != support.pendingScrollMessageId) {
                    index++;
                } else {
                    support.messageList.post(new ScrollToMessageTask(support, index, 2));
                    scrolledToTarget = true;
                    break;
                }
            }
            support.pendingScrollMessageId = 0L;
        }
        // Otherwise SupportTask mode 8 is posted when this load asked for a scroll or the user was
        // near the bottom, but only if there are messages.
        if (!scrolledToTarget && (support.scrollOnLoad || nearBottom)) {
            if (!support.messages.isEmpty()) {
                support.messageList.post(new SupportTask(support, 8));
            }
        }
        // scrollOnLoad is a one-shot flag that every successful load consumes.
        support.scrollOnLoad = false;
        support.emptyView.setVisibility(support.messages.isEmpty() ? 0 : 8);
        JSONObject presence = response.optJSONObject("presence");
        // Missing presence reads as not typing, offline, empty last seen and busy unknown.
        if (presence == null) {
            presence = new JSONObject();
        }
        support.setTypingText(presence.optInt("admin_typing", 0) == 1 ? "Support is typing…" : "");
        // When admin_busy is absent, null is passed rather than false.
        support.updatePresence(presence.optInt("admin_online", 0) == 1, presence.optString("admin_last_seen", ""), presence.has("admin_busy") ? Boolean.valueOf(Support.readBoolean(presence, "admin_busy")) : null);
    }
}
