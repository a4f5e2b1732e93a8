package app.listeners;

import android.content.Context;

import com.google.android.gms.internal.measurement.h2_2;

/** Stores a game screen's value among the stored values. */
public final class Prefs {
    private Prefs() {
    }

    public static void store(Context context, int value) {
        h2_2.I(context, "GAME_VALUE", String.valueOf(value));
    }
}
