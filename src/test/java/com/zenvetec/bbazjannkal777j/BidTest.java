package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.internal.measurement.h2_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: bids typed on the game screens reach the backend stand-in and change the balance. */
public class BidTest extends BackendTest {
    /** Opens the dashboard, taps a game and then the bid type button of bidd. */
    private static Intent openBidType(int gameRow, int typeButton) {
        loginAs("demo", "demo123");
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        waitFor(() -> main.recyclerView.getAdapter() != null && main.recyclerView.getAdapter().getItemCount() > 0);
        main.recyclerView.measure(0, 0);
        main.recyclerView.layout(0, 0, 1000, 2000);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) { }
        main.recyclerView.findViewHolderForAdapterPosition(gameRow).itemView.performClick();
        Intent game = Shadows.shadowOf(main).getNextStartedActivity();
        if (game == null) return null;
        bidd types = Robolectric.buildActivity(bidd.class, game).setup().get();
        click(types, typeButton);
        return Shadows.shadowOf(types).getNextStartedActivity();
    }

    @Test
    public void singleDigitBidLowersTheBalance() {
        singledigit screen = Robolectric.buildActivity(singledigit.class, openBidType(0, R.id.screenAction1)).setup().get();
        screen.amountInput.setText("55");
        screen.pointInput.setText("50");
        screen.addView.performClick();
        assertEquals("Fill Digit Properly", ShadowToast.getTextOfLatestToast());
        screen.amountInput.setText("5");
        screen.pointInput.setText("5000");
        screen.addView.performClick();
        assertEquals("Wallet Balance is low", ShadowToast.getTextOfLatestToast());
        screen.pointInput.setText("50");
        screen.addView.performClick();
        screen.submitView.performClick();
        waitForToast("Bid placed");
        assertEquals("950", h2_2.w(screen, "wallet"));
    }

    @Test
    public void bulkBidSendsEveryFilledDigit() {
        singledigitbulk screen = Robolectric.buildActivity(singledigitbulk.class, openBidType(0, R.id.screenAction4)).setup().get();
        screen.amountInputs[1].setText("10");
        screen.amountInputs[3].setText("20");
        screen.submitView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) ((FrameLayout) dialog.findViewById(android.R.id.content)).getChildAt(0)).performClick();
        waitForToast("Bid placed");
        assertEquals("970", h2_2.w(screen, "wallet"));
    }

    @Test
    public void jodiBidKeepsToTheBidLimits() {
        jodidigit screen = Robolectric.buildActivity(jodidigit.class, openBidType(0, R.id.screenAction2)).setup().get();
        screen.digitInput.setText("12");
        screen.amountInput.setText("5");
        screen.addView.performClick();
        assertEquals("Minimum Point Bid is 10 Rs", ShadowToast.getTextOfLatestToast());
        screen.amountInput.setText("20");
        screen.addView.performClick();
        screen.submitView.performClick();
        waitForToast("Bid placed");
        assertEquals("980", h2_2.w(screen, "wallet"));
    }

    @Test
    public void closedGameTakesNoBid() {
        assertEquals(null, openBidType(1, R.id.screenAction1));
        assertEquals("Betting is closed for today", ShadowToast.getTextOfLatestToast());
    }
}
