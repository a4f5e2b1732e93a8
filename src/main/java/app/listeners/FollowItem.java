package app.listeners;

/** A player of a follower or following list. */
public final class FollowItem {
    public long userId;
    public String name, username, avatarUrl;
    public boolean showBadge;
}
