package store;

import android.content.Context;

/** The count of support messages not yet read, kept for the dashboard. */
public final class UnreadBadge {
    private UnreadBadge() {
    }

    public static void setCount(Context context, int count) {
        context.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit().putInt("unread", count).apply();
    }
}
