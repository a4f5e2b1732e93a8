package app.listeners;

/** A player of the leaderboard. */
public final class LeaderboardEntry {
    public long userId;
    public int rank;
    public String name, avatarUrl, points;
}
