/*
 * The social session that the backend gives for the stored login: its id and token, and the server
 * slot it was made on, kept in the ratan_v17_social preferences.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionStore {
    public static final String PREFS = "ratan_v17_social";

    private SessionStore() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return prefs(context).getString("session_token", "");
    }

    public static String getSessionId(Context context) {
        return prefs(context).getString("session_id", "");
    }
}
