/*
 * Drives each bid-type screen from the dashboard through to a placed bid. openBidType signs in as
 * demo, taps a game row and then a type button on bidd, and returns the intent that each test
 * builds into its bid screen. A test fills the screen's fields, presses add and submit, and waits
 * for the "Bid placed" toast. It then checks the stored wallet, which starts at 1000, less the
 * points bid. Refusal toasts are checked before the valid bid, and some tests follow the bid into
 * the passbook and bid history screens.
 */
package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import store.AppValues;

/** Bids typed on the game screens reach the backend stand-in and change the balance. */
public class BidTest extends BackendTest {
    /** Opens the dashboard, taps a game and then the bid type button of bidd. */
    private static Intent openBidType(int gameRow, int typeButton) {
        loginAs("demo", "demo123");
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        // Waits until the game list has rows, because tapping a row of an empty list would start
        // nothing.
        waitFor(() -> main.recyclerView.getAdapter() != null && main.recyclerView.getAdapter().getItemCount() > 0);
        // Robolectric keeps started activities in one queue. This empty loop drains whatever the
        // dashboard started during setup, so the next read returns only what the row tap started.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) { }
        tapRow(main.recyclerView, gameRow);
        Intent game = Shadows.shadowOf(main).getNextStartedActivity();
        // A game whose row starts nothing gives null here, which closedGameTakesNoBid asserts; the
        // bid tests pass the result straight to buildActivity.
        if (game == null) return null;
        bidd types = Robolectric.buildActivity(bidd.class, game).setup().get();
        click(types, typeButton);
        // Each test builds its bid screen from the intent that the type button starts.
        return Shadows.shadowOf(types).getNextStartedActivity();
    }

    @Test
    public void singleDigitBidLowersTheBalance() {
        // Row 0 is open for bids, and screenAction1 leads to the single digit screen.
        singledigit screen = Robolectric.buildActivity(singledigit.class, openBidType(0, R.id.screenAction1)).setup().get();
        // A two-character digit is refused with a toast before the points are looked at.
        screen.amountInput.setText("55");
        screen.pointInput.setText("50");
        screen.addView.performClick();
        assertEquals("Fill Digit Properly", ShadowToast.getTextOfLatestToast());
        // One digit at 5000 points is more than the 1000 balance, so the wallet check refuses it.
        screen.amountInput.setText("5");
        screen.pointInput.setText("5000");
        screen.addView.performClick();
        assertEquals("Wallet Balance is low", ShadowToast.getTextOfLatestToast());
        // At 50 points the bid is accepted: 1000 - 50 leaves the 950 checked below.
        screen.pointInput.setText("50");
        screen.addView.performClick();
        screen.submitView.performClick();
        waitForToast("Bid placed");
        assertEquals("950", AppValues.get(screen, "wallet"));
    }

    @Test
    public void bulkBidSendsEveryFilledDigit() {
        // Only inputs 1 and 3 are filled, and 10 + 20 = 30 comes off 1000 to give 970, so empty
        // inputs cost nothing.
        singledigitbulk screen = Robolectric.buildActivity(singledigitbulk.class, openBidType(0, R.id.screenAction4)).setup().get();
        screen.amountInputs[1].setText("10");
        screen.amountInputs[3].setText("20");
        screen.submitView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) ((FrameLayout) dialog.findViewById(android.R.id.content)).getChildAt(0)).performClick();
        waitForToast("Bid placed");
        assertEquals("970", AppValues.get(screen, "wallet"));
    }

    @Test
    public void jodiBidKeepsToTheBidLimits() {
        jodidigit screen = Robolectric.buildActivity(jodidigit.class, openBidType(0, R.id.screenAction2)).setup().get();
        // 5 points is under the 10-point minimum and is refused; the same jodi at 20 points then
        // goes through, leaving 980.
        screen.digitInput.setText("12");
        screen.amountInput.setText("5");
        screen.addView.performClick();
        assertEquals("Minimum Point Bid is 10 Rs", ShadowToast.getTextOfLatestToast());
        screen.amountInput.setText("20");
        screen.addView.performClick();
        screen.submitView.performClick();
        waitForToast("Bid placed");
        assertEquals("980", AppValues.get(screen, "wallet"));
    }

    @Test
    public void closedGameTakesNoBid() {
        // Row 1 is a closed game: its tap starts nothing, so openBidType returns null and the
        // toast gives the reason.
        assertEquals(null, openBidType(1, R.id.screenAction1));
        assertEquals("Betting is closed for today", ShadowToast.getTextOfLatestToast());
    }

    /** Adds one bid through the screen's add button. */
    private static void add(BidScreen screen, String digit, String amount) {
        // field1 and field2 belong to BidScreen, so this one helper fills the digit and amount on
        // every screen type.
        screen.field1.setText(digit);
        screen.field2.setText(amount);
        screen.addView.performClick();
    }

    /** Adds one bid and sends the list through the submit button. */
    private static void addAndSubmit(BidScreen screen, String digit, String amount) {
        add(screen, digit, amount);
        screen.submitView.performClick();
    }

    @Test
    public void pannaBidsTakeThreeDigits() {
        doublepanna screen = Robolectric.buildActivity(doublepanna.class, openBidType(0, R.id.screenAction3)).setup().get();
        // Two digits are refused for double panna; three digits at 20 points go through, leaving
        // 980.
        add(screen, "12", "20");
        assertEquals("Fill Digit Properly", ShadowToast.getTextOfLatestToast());
        addAndSubmit(screen, "123", "20");
        waitForToast("Bid placed");
        assertEquals("980", AppValues.get(screen, "wallet"));
    }

    @Test
    public void jodiBulkBid() {
        jodibulk screen = Robolectric.buildActivity(jodibulk.class, openBidType(0, R.id.screenAction6)).setup().get();
        // A 30-point jodi in the bulk screen leaves 970.
        addAndSubmit(screen, "45", "30");
        waitForToast("Bid placed");
        assertEquals("970", AppValues.get(screen, "wallet"));
    }

    @Test
    public void doublePannaBulkSendsOnlyFromItsPanel() {
        doublepanabulk screen = Robolectric.buildActivity(doublepanabulk.class, openBidType(0, R.id.screenAction7)).setup().get();
        // The first submit only shows the confirm panel, and tapping the panel hides it again. The
        // bid is placed by a second submit followed by btn_okay, costing 10 of 1000.
        addAndSubmit(screen, "112", "10");
        assertEquals(View.VISIBLE, screen.confirmPanel.getVisibility());
        screen.confirmPanel.performClick();
        assertEquals(View.GONE, screen.confirmPanel.getVisibility());
        screen.submitView.performClick();
        click(screen, R.id.btn_okay);
        waitForToast("Bid placed");
        assertEquals("990", AppValues.get(screen, "wallet"));
    }

    @Test
    public void dpMotorSendsAfterThePressEffect() {
        dpmotor screen = Robolectric.buildActivity(dpmotor.class, openBidType(0, R.id.screenAction8)).setup().get();
        // A 40-point panna leaves 960 once the placed toast appears.
        addAndSubmit(screen, "223", "40");
        waitForToast("Bid placed");
        assertEquals("960", AppValues.get(screen, "wallet"));
    }

    @Test
    public void turningAKindOffDropsItsPannas() {
        spdptp screen = Robolectric.buildActivity(spdptp.class, openBidType(0, R.id.screenAction5)).setup().get();
        // 128, 229 and 555 go in at 10 points each. Unticking the Sp and Dp boxes drops the first
        // two, so submit charges 10 and leaves 990.
        add(screen, "128", "10");
        add(screen, "229", "10");
        add(screen, "555", "10");
        screen.findViewById(R.id.bidCheckSp).performClick();
        screen.findViewById(R.id.bidCheckDp).performClick();
        assertEquals(1, screen.pending.size());
        assertEquals("555", screen.pending.get(0)[0]);
        screen.submitView.performClick();
        waitForToast("Bid placed");
        assertEquals("990", AppValues.get(screen, "wallet"));
    }

    @Test
    public void pannaRowIsChargedForEachPanna() {
        spdptp2 screen = Robolectric.buildActivity(spdptp2.class, openBidType(0, R.id.screenAction9)).setup().get();
        // At 90 points the add is refused on balance: the 12 pannas that 128 yields, at 90 each,
        // would cost 1080, above 1000.
        screen.panaInput.setText("128");
        screen.pointsInput.setText("90");
        screen.addView.performClick();
        assertEquals("Wallet Balance is low", ShadowToast.getTextOfLatestToast());
        screen.pointsInput.setText("10");
        screen.addView.performClick();
        // At 10 points, 128 yields 12 pending pannas, among them 290.
        assertEquals(12, screen.pending.size());
        assertTrue(screen.pending.stream().anyMatch(bid -> bid[0].equals("290")));
        screen.panaInput.setText("100");
        screen.addView.performClick();
        // Typing 100 adds 9 more, 21 in all, and 21 × 10 = 210 off 1000 leaves 790.
        assertEquals(21, screen.pending.size());
        screen.submitView.performClick();
        waitForToast("Bid placed");
        assertEquals("790", AppValues.get(screen, "wallet"));
    }

    @Test
    public void stageOpensTheFinalStageBids() {
        GGameStage stages = Robolectric.buildActivity(GGameStage.class, openBidType(0, R.id.screenAction10)).setup().get();
        // The stage chooser's second action starts GameFinal with the stage extra "9".
        click(stages, R.id.screenAction2);
        Intent next = Shadows.shadowOf(stages).getNextStartedActivity();
        assertEquals("9", next.getStringExtra("stage"));
        GameFinal screen = Robolectric.buildActivity(GameFinal.class, next).setup().get();
        // 50 points leaves 950, and the bid history line carries the market, the stage, the panna
        // and the amount.
        addAndSubmit(screen, "370", "50");
        waitForToast("Bid placed");
        assertEquals("950", AppValues.get(screen, "wallet"));
        Main_Screen main = dashboardShowing("950");
        click(main, R.id.btnVouchers);
        assertEquals("KALYAN  final stage 9  370  50", text(nextScreen(main, History.class), R.id.screenBody));
    }

    @Test
    public void bidButtonFirstChoosesAGame() {
        loginAs("demo", "demo123");
        Main_Screen main = dashboardShowing("1000");
        // The dashboard's add button opens bidd as a game chooser. Row 2 there opens a second bidd
        // titled GALI, carrying game_id "3".
        click(main, R.id.btnAddImg);
        bidd chooser = nextScreen(main, bidd.class);
        tapRow(chooser.findViewById(R.id.screenList), 2);
        bidd types = nextScreen(chooser, bidd.class);
        assertEquals("GALI", text(types, R.id.screenTitle));
        assertEquals("3", types.getIntent().getStringExtra("game_id"));
    }

    @Test
    public void bidsAfterTheOpenTimeGoToClose() {
        singledigit screen = Robolectric.buildActivity(singledigit.class, openBidType(2, R.id.screenAction1)).setup().get();
        // Row 2's open time has passed, so the session spinner already sits on Close; 30 points
        // leaves 970.
        assertEquals("Close", screen.sessionSpinner.getSelectedItem());
        addAndSubmit(screen, "4", "30");
        waitForToast("Bid placed");
        assertEquals("970", AppValues.get(screen, "wallet"));
    }

    @Test
    public void galiDesawarHistoriesShowItsBidsAndWinnings() {
        // A 20-point KALYAN jodi and a 30-point GALI jodi total 50, giving 950.
        addAndSubmit(Robolectric.buildActivity(jodidigit.class, openBidType(0, R.id.screenAction2)).setup().get(), "12", "20");
        waitForToast("Bid placed");
        jodidigit gali = Robolectric.buildActivity(jodidigit.class, openBidType(2, R.id.screenAction2)).setup().get();
        addAndSubmit(gali, "45", "30");
        waitForToast("Bid placed");
        Main_Screen main = dashboardShowing("950");
        click(main, R.id.tabWallet);
        GaliDesawar desawar = nextScreen(main, GaliDesawar.class);
        click(desawar, R.id.screenAction3);
        // The GaliDesawar bid history holds the GALI bid alone, and its winnings list shows GALI
        // with 900.
        assertEquals("GALI  jodi  45  30", text(nextScreen(desawar, History.class), R.id.screenBody));
        click(desawar, R.id.screenAction2);
        assertEquals("2026-12-20  GALI  45  900", text(nextScreen(desawar, History.class), R.id.screenBody));
    }

    @Test
    public void newFinalAddsOnlyWhenBothAreTyped() {
        NewGameFinal screen = Robolectric.buildActivity(NewGameFinal.class, openBidType(0, R.id.screenAction11)).setup().get();
        screen.field1.setText("7");
        // The add button stays disabled until both fields hold text; 25 points then leaves 975.
        assertFalse(screen.addView.isEnabled());
        screen.field2.setText("25");
        assertTrue(screen.addView.isEnabled());
        screen.addView.performClick();
        screen.submitView.performClick();
        waitForToast("Bid placed");
        assertEquals("975", AppValues.get(screen, "wallet"));
    }

    @Test
    public void placedBidsShowInThePassbookAndBidHistory() {
        doublepanna screen = Robolectric.buildActivity(doublepanna.class, openBidType(0, R.id.screenAction3)).setup().get();
        addAndSubmit(screen, "123", "60");
        waitForToast("Bid placed");
        Main_Screen main = dashboardShowing("940");
        click(main, R.id.btnTransferImg);
        activitypassbook passbook = nextScreen(main, activitypassbook.class);
        // The 60-point bid shows in the passbook as a -60 debit, and in the bid history as a
        // double_panna line.
        assertEquals("-60  KALYAN bid 123", text(passbook, R.id.screenBody));
        click(main, R.id.btnVouchers);
        History history = nextScreen(main, History.class);
        assertEquals("Bid History", text(history, R.id.screenTitle));
        assertEquals("KALYAN  double_panna  123  60", text(history, R.id.screenBody));
    }
}
