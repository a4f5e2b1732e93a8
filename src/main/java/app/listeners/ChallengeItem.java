/*
 * One challenge of the list, as user/challenges.php answers it.
 */
package app.listeners;

import org.json.JSONObject;

/**
 * A plain holder filled by from; every field is public and can be changed.
 */
public final class ChallengeItem {
    public long id, creatorId, opponentId, winnerId;
    public String creatorName, creatorAvatar, opponentName, opponentAvatar, points, status, subtitle, resultSubtitle;
    public boolean isOwn, isJoiner, canJoin, canPlay, canCancel;
    public int cancelSeconds;

    /**
     * Missing keys never throw. Ids, flags and cancelSeconds default to 0 or false, and strings
     * default to the given fallbacks. For example, a challenge with no status reads as "open" and
     * one with no points reads as "0".
     */
    public static ChallengeItem from(JSONObject json) {
        ChallengeItem item = new ChallengeItem();
        item.id = json.optLong("id");
        item.creatorId = json.optLong("creator_id");
        item.opponentId = json.optLong("opponent_id");
        item.winnerId = json.optLong("winner_id");
        item.creatorName = json.optString("creator_name", "Player");
        item.creatorAvatar = json.optString("creator_avatar", "");
        item.opponentName = json.optString("opponent_name", "");
        item.opponentAvatar = json.optString("opponent_avatar", "");
        // The stake stays text and is passed as text to the insufficient-coins dialog.
        item.points = json.optString("points", "0");
        item.status = json.optString("status", "open");
        item.subtitle = json.optString("subtitle", "");
        item.resultSubtitle = json.optString("result_subtitle", "");
        item.isOwn = json.optBoolean("is_own");
        item.isJoiner = json.optBoolean("is_joiner");
        item.canJoin = json.optBoolean("can_join");
        item.canPlay = json.optBoolean("can_play");
        item.canCancel = json.optBoolean("can_cancel");
        item.cancelSeconds = json.optInt("cancel_seconds");
        return item;
    }

    /** The user won when the winner is the side the user played. */
    public boolean isWon() {
        // A winnerId of 0 means there is no winner yet, so the result is false. Example: isOwn
        // true, creatorId 7, winnerId 7 gives true; with isOwn false, the winner is compared with
        // opponentId instead.
        return winnerId > 0 && winnerId == (isOwn ? creatorId : opponentId);
    }
}
