/*
 * The app's stored values: w reads a value (null when absent), I writes one.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class h2_2 {
    public static final String PREFS = "app_values";

    private h2_2() {
    }

    public static String w(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void I(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
