/*
 * Puts the screens' texts into the language that the user chose: English as written, or Hindi
 * from the translations resource, where it has the text.
 */
package app.listeners;

import android.content.Context;

import com.zenvetec.bbazjannkal777j.R;

import java.util.HashMap;
import java.util.Map;

public final class Translator {
    private static final Map<String, String> hindi = new HashMap<>();
    public static String language = "en";

    private Translator() {
    }

    public static void setLanguage(Context context, String code) {
        language = code == null ? "en" : code;
        if (hindi.isEmpty()) {
            String[] pairs = context.getResources().getStringArray(R.array.translations_hi);
            for (int i = 0; i + 1 < pairs.length; i += 2) hindi.put(pairs[i], pairs[i + 1]);
        }
    }

    public static String translate(String text) {
        if (!"hi".equals(language)) return text;
        String translated = hindi.get(text);
        return translated == null ? text : translated;
    }
}
