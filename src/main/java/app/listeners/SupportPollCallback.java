/*
 * Processes one poll response for SupportRealtimeService and raises local notifications for
 * posters, follow events and direct messages newer than the last ids seen. All three streams
 * follow the same pattern. Item ids are compared with the starting id, a notification is raised
 * for each larger id, and the new maximum is written to the support_realtime_v6 preferences. The
 * service's pollRunning flag is cleared on every outcome: on failure right away, and on success in
 * a finally block.
 */
package app.listeners;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.zenvetec.bbazjannkal777j.SupportRealtimeService;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.AppMessages;

public final class SupportPollCallback implements JsonResponseCallback {
    public final SupportRealtimeService service;
    /**
     * These are the ids the poll started from. They stay fixed while the response is processed,
     * and the running maxima are kept in locals.
     */
    public final long lastPosterId, lastSocialId, lastDmId;

    public SupportPollCallback(
            SupportRealtimeService service, long lastPosterId,
            long lastSocialId, long lastDmId
    ) {
        this.service = service;
        this.lastPosterId = lastPosterId;
        this.lastSocialId = lastSocialId;
        this.lastDmId = lastDmId;
    }

    @Override
    public void onFailure(VolleyError error) {
        service.pollRunning = false;
        NetworkResponse response = error.networkResponse;
        // Only a 401 has side effects: it clears the ratan_v17_social preferences and stops
        // realtime updates. Any other failure just ends this poll.
        if (response != null && response.statusCode == 401) {
            service.getSharedPreferences("ratan_v17_social", 0).edit().clear().apply();
            service.stopRealtime();
        }
    }

    @Override
    public void onSuccess(JSONObject response, int code) {
        try {
            // A response without "ok": true is dropped before any preference is written. The
            // finally block still clears pollRunning.
            if (!response.optBoolean("ok")) return;
            // On the first poll only the latest ids are stored, so older items raise no notifications.
            long latestPosterId = response.optLong("latest_poster_id", 0L);
            JSONArray posters = response.optJSONArray("posters");
            long maxPosterId = lastPosterId;
            if (maxPosterId == 0L) {
                // The baseline is written only when latest_poster_id is positive. When it is 0,
                // nothing is stored.
                if (latestPosterId > 0L) service.getSharedPreferences("support_realtime_v6", 0).edit().putLong(
                        "last_poster_id", latestPosterId).apply();
            } else if (posters != null) {
                for (int idx = 0; idx < posters.length();
                     ++idx) {
                    JSONObject currentPoster = posters.optJSONObject(idx);
                    if (currentPoster != null) {
                        long posterID = currentPoster.optLong("id",
                                0L);
                        // Only ids above the starting id count, so repeated or older items raise
                        // nothing. Example: starting from 40 with ids 43, 41 and 39, notifications
                        // go out for 43 and 41, and 43 is saved.
                        if (posterID > lastPosterId) {
                            String posterTitle = currentPoster.optString(
                                    "title", "ExampleApp");
                            String posterMessage = currentPoster.optString(
                                    "message", "");
                            String imageUrl = currentPoster.optString("image_url", "");
                            String linkUrl = currentPoster.optString("link_url", "");
                            AppMessages.showPosterNotification(posterID,
                                    service, posterTitle, posterMessage, imageUrl, linkUrl);
                            maxPosterId = Math.max(
                                    maxPosterId, posterID);
                        }
                    }
                }
                // The stored id is written once, after the loop, and only if something newer
                // arrived. A poll with nothing new writes nothing.
                if (maxPosterId > lastPosterId) service.getSharedPreferences("support_realtime_v6", 0).edit().putLong(
                        "last_poster_id", maxPosterId).apply();
            }
            long latestSocialId = response.optLong("latest_social_id", 0L);
            JSONArray socialEvents = response.optJSONArray("social_notifications");
            long maxSocialId = this.lastSocialId;
            if (maxSocialId == 0L) {
                if (latestSocialId > 0L) service.getSharedPreferences("support_realtime_v6", 0).edit().putLong(
                        "last_social_id", latestSocialId).apply();
            } else if (socialEvents != null) {
                for (int idx = 0; idx < socialEvents.length();
                     ++idx) {
                    JSONObject currentEvent = socialEvents.optJSONObject(idx);
                    if (currentEvent != null) {
                        long socialItemId = currentEvent.optLong("id",
                                0L);
                        if (socialItemId > this.lastSocialId) {
                            String type = currentEvent.optString("notification_type", "");
                            // Events of any other notification_type raise no notification but
                            // still advance maxSocialId. They are therefore treated as seen and
                            // are not checked again.
                            if ("follow".equals(type)) {
                                AppMessages.showFollowNotification(service,
                                        socialItemId, currentEvent.optLong("actor_user_id",
                                                0L), currentEvent.optString("actor_name",
                                                "Player"), currentEvent.optString("body",
                                                ""));
                            }
                            maxSocialId = Math.max(maxSocialId,
                                    socialItemId);
                        }
                    }
                }
                if (maxSocialId > this.lastSocialId) {
                    service.getSharedPreferences("support_realtime_v6", 0).edit().putLong("last_social_id",
                            maxSocialId).apply();
                }
            }
            long latestDmId = response.optLong("latest_dm_id", 0L);
            JSONArray directMessages = response.optJSONArray("direct_messages");
            long maxDmId = this.lastDmId;
            // Direct messages follow the same baseline-then-notify rule. Unlike social events,
            // every newer message raises a notification.
            if (maxDmId == 0L) {
                if (latestDmId > 0L) service.getSharedPreferences("support_realtime_v6", 0).edit().putLong("last_dm_id",
                        latestDmId).apply();
            } else if (directMessages != null) {
                for (int idx = 0; idx < directMessages.length();
                     ++idx) {
                    JSONObject currentMessage = directMessages.optJSONObject(idx);
                    if (currentMessage != null) {
                        long messageId = currentMessage.optLong("id",
                                0L);
                        if (messageId > this.lastDmId) {
                            AppMessages.showDirectMessageNotification(
                                    service, messageId,
                                    currentMessage.optLong("sender_user_id", 0L),
                                    currentMessage.optString("sender_name", "Player"),
                                    currentMessage.optString("message", ""));
                            maxDmId = Math.max(maxDmId,
                                    messageId);
                        }
                    }
                }
                if (maxDmId > this.lastDmId) {
                    service.getSharedPreferences("support_realtime_v6", 0).edit().putLong("last_dm_id",
                            maxDmId).apply();
                }
            }
        } finally {
            // Because this runs in finally, the flag is cleared even if a notification call
            // throws, though that exception still leaves onSuccess.
            service.pollRunning = false;
        }
    }
}
