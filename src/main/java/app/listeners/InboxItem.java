package app.listeners;

/** A conversation of the direct-message inbox. */
public final class InboxItem {
    public long userId;
    public String name, lastMessage, time, avatarUrl;
    public int unreadCount;
}
