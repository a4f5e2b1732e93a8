package app.listeners;

import android.content.Context;

import store.AppValues;

/** Stores a game screen's value among the stored values. */
public final class Prefs {
    private Prefs() {
    }

    public static void store(Context context, int value) {
        AppValues.put(context, "GAME_VALUE", String.valueOf(value));
    }
}
