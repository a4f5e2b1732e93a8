/*
 * The app's stored values: get reads a value (null when absent), put writes one, and getSet reads a
 * stored set of strings, such as the keys of the messages deleted on this device.
 */
package store;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class AppValues {
    public static final String PREFS = "app_values";

    private AppValues() {
    }

    public static String get(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static Set<String> getSet(Context context, String key) {
        return new HashSet<>(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(key, new HashSet<>()));
    }
}
