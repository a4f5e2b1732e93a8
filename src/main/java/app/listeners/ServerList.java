/*
 * The names of the four server slots that ServerUrls serves.
 */
package app.listeners;

public final class ServerList {
    public static final String[] servers = {"primary", "secondary", "third", "fourth"};

    private ServerList() {
    }
}
