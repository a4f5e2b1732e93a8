/*
 * Reads a stored set of strings, such as the keys of the messages deleted on this device.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class B1_2 {
    private B1_2() {
    }

    public static Set<String> d(Context context, String key) {
        return new HashSet<>(context.getSharedPreferences(h2_2.PREFS, Context.MODE_PRIVATE).getStringSet(key, new HashSet<>()));
    }
}
