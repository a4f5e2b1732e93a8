/*
 * Plays one challenge between two accounts. demo signs in and opens a challenge, and the wallet
 * drops to 990. rival then signs in, sees that one challenge listed, joins it through the row's
 * button and plays it on ChallengeGameActivity. openChallenges is called again for the second
 * user, so its sign-in replaces the first.
 */
package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.listeners.ChallengeViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** A challenge opened by one user, joined and played by another. */
public class ChallengeTest extends BackendTest {
    private static ChallengeActivity openChallenges(String user, String password) {
        loginAs(user, password);
        ChallengeActivity screen = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        // Waits for the screen's loggedIn flag, so that no tap lands before sign-in is done.
        waitFor(() -> screen.loggedIn);
        return screen;
    }

    @Test
    public void createdChallengeIsJoinedAndPlayedByAnotherUser() {
        ChallengeActivity demo = openChallenges("demo", "demo123");
        demo.availableContainer.performClick();
        waitFor(() -> demo.walletText.getText().toString().endsWith(" 990"));
        waitFor(() -> demo.recyclerView.getAdapter().getItemCount() == 1);

        ChallengeActivity rival = openChallenges("rival", "rival123");
        waitFor(() -> rival.recyclerView.getAdapter().getItemCount() == 1);
        // Robolectric lays out nothing by itself. Measuring and laying out the list makes it bind
        // row 0; without this, findViewHolderForAdapterPosition returns null.
        rival.recyclerView.measure(0, 0);
        rival.recyclerView.layout(0, 0, 1000, 2000);
        // Drains activities started during setup, so the read after the tap sees only the join.
        while (Shadows.shadowOf(rival).getNextStartedActivity() != null) { }
        ((ChallengeViewHolder) rival.recyclerView.findViewHolderForAdapterPosition(0)).actionButton.performClick();
        // A one-element array lets the lambda store the intent, because locals captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(rival).getNextStartedActivity()) != null);
        assertEquals(ChallengeGameActivity.class.getName(), next[0].getComponent().getClassName());

        ChallengeGameActivity game = Robolectric.buildActivity(ChallengeGameActivity.class, next[0]).setup().get();
        game.actionButton.performClick();
        waitFor(() -> game.result != null);
        // The rival's balance is expected at 810 after a win and at 790 after a loss, whichever
        // result the server gave.
        assertEquals(game.result.optBoolean("won") ? "810" : "790", game.result.optString("wallet_balance"));
    }
}
