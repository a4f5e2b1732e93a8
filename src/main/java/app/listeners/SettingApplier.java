package app.listeners;

import android.content.Context;

import store.AppValues;

/** Reads the user's stored language and applies it to the screens' texts. */
public final class SettingApplier {
    private SettingApplier() {
    }

    public static String read(Context context) {
        String language = AppValues.get(context, "LANGUAGE");
        return language == null || language.isEmpty() ? "en" : language;
    }

    public static void apply(Context context, String language) {
        Translator.setLanguage(context, language);
    }
}
