package app.listeners;

/** Parses a whole number; an empty or missing text gives the fallback, a malformed one throws. */
public final class IntParser {
    private IntParser() {
    }

    public static int parse(int fallback, String text) {
        if (text == null || text.trim().isEmpty()) return fallback;
        return Integer.parseInt(text.trim());
    }
}
