package app.listeners;

/** Parses a whole number as IntParser does. */
public final class Numbers {
    private Numbers() {
    }

    public static int parseOr(int fallback, String text) {
        return IntParser.parse(fallback, text);
    }
}
