package app.listeners;

/** A screen text in the chosen language. */
public final class TextValues {
    private TextValues() {
    }

    public static String of(String text) {
        return Translator.translate(text);
    }
}
