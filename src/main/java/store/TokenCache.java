/*
 * The messaging token that the app last received, kept in memory and in the stored values.
 */
package store;

import android.content.Context;

public final class TokenCache {
    private static String token = "";

    private TokenCache() {
    }

    public static String get() {
        return token;
    }

    public static void load(Context context) {
        String stored = AppValues.get(context, "FCM_TOKEN");
        token = stored == null ? "" : stored;
    }

    public static void put(Context context, String value) {
        token = value == null ? "" : value;
        AppValues.put(context, "FCM_TOKEN", token);
    }
}
