/*
 * Follows the dashboard's buttons to the AI stats, the leaderboard and the profile with its
 * followers and inbox. fromDashboard signs in as demo and returns the intent a dashboard click
 * started, and next does the same for any screen. Each test builds the started screen and waits
 * for its list to load before reading rows.
 */
package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.listeners.AiStatsAdapter;

/** The drawer's AI stats, leaderboard and profile with its social lists. */
public class SocialTest extends BackendTest {
    /** Signs in, opens the dashboard and taps the view; returns the screen that it starts. */
    private static Intent fromDashboard(int viewId) {
        loginAs("demo", "demo123");
        Main_Screen main = dashboard();
        click(main, viewId);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static Intent next(Activity activity, int viewId) {
        click(activity, viewId);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aiStatsShowTheUsersBids() {
        AiStatsActivity stats = Robolectric.buildActivity(AiStatsActivity.class, fromDashboard(2131297468)).setup().get();
        // Four stat rows load; laying out the list binds row 0 so that its label and value can be
        // read.
        waitFor(() -> stats.adapter.getItemCount() == 4);
        stats.recyclerView.measure(0, 0);
        stats.recyclerView.layout(0, 0, 1000, 2000);
        AiStatsAdapter.Row row = (AiStatsAdapter.Row) stats.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Bids placed", row.label.getText().toString());
        // The count is 0 because this test places no bids.
        assertEquals("0", row.value.getText().toString());
    }

    @Test
    public void leaderboardRanksPlayersByWallet() {
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class, fromDashboard(R.id.btnProfile)).setup().get();
        // Two players are ranked, and the first is the signed-in user with 1000 points; tapping
        // row 1 opens the other player's profile at rank 2.
        waitFor(() -> board.entries.size() == 2);
        assertEquals("1000", board.entries.get(0).points);
        assertEquals(board.currentUserId, board.entries.get(0).userId);
        tapRow(board.findViewById(R.id.socialList), 1);
        assertEquals("Rival Player\n#2", text(nextScreen(board, SocialProfileActivity.class), R.id.screenBody));
    }

    @Test
    public void profileOpensFollowersAndMessages() {
        Profile profile = Robolectric.buildActivity(Profile.class, fromDashboard(2131297462)).setup().get();
        // The profile body is the username. screenAction1 lists the followers, rival alone, and
        // screenAction3 opens the inbox, whose first conversation's last message is checked.
        assertEquals("demo", text(profile, R.id.screenBody));
        SocialFollowListActivity followers = Robolectric.buildActivity(SocialFollowListActivity.class, next(profile, R.id.screenAction1)).setup().get();
        waitFor(() -> followers.users.size() == 1);
        assertEquals("rival", followers.users.get(0).username);
        tapRow(followers.findViewById(R.id.socialList), 0);
        assertEquals("Rival Player\n@rival\n#2", text(nextScreen(followers, SocialProfileActivity.class), R.id.screenBody));
        SocialInboxActivity inbox = Robolectric.buildActivity(SocialInboxActivity.class, next(profile, R.id.screenAction3)).setup().get();
        waitFor(() -> !inbox.conversations.isEmpty());
        assertEquals("Your move!", inbox.conversations.get(0).lastMessage);
    }
}
