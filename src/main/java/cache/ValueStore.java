package cache;

/** The last value that a game screen's answer carried, kept for the process. */
public final class ValueStore {
    public static int value;

    private ValueStore() {
    }

    public static void store(int newValue) {
        value = newValue;
    }
}
