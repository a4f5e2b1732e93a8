/*
 * Handles two buttons of the spdptp2 screen. Action 0 fades out the add-panna button and the
 * overlay, then leaves the final cleanup to Spd2AnimationTask. Any other action checks the entered
 * panna and amount against the wallet balance and the minimum and maximum bid values from AppValues.get,
 * and only then calls placeBid. Each failed check shows one toast and returns, so a click produces
 * at most one message.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.R;
import com.zenvetec.bbazjannkal777j.spdptp2;

import store.AppValues;

public final class SpdPointBidClick implements View.OnClickListener {

    // Selects which button action this listener performs.
    public final int action;
    // Bound Android screen or activity that owns this callback.
    public final spdptp2 screen;

    public SpdPointBidClick(spdptp2 screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Without an overlay the click does nothing. If fab is missing, only the overlay
                // fades and the task receives null.
                if (this.screen.overlay != null) {
                    View fab = this.screen.findViewById(R.id.fabAddPana);
                    if (fab != null) {
                        fab.animate().scaleX(0.92F)
                                .scaleY(0.92F)
                                .alpha(0.0F)
                                .translationY(this.screen.dpToPx(18))
                                .setDuration(140L)
                                .start();
                    }
                    // withEndAction starts the task once the 150 ms overlay fade has finished.
                    this.screen.overlay.animate().alpha(0.0F).setDuration(150L).withEndAction(new Spd2AnimationTask(
                            this.screen, fab, 0)).start();
                }
                return;
            }
            default: {
                spdptp2 screen = this.screen;
                String pana = screen.panaInput.getText().toString();
                String points = screen.pointsInput.getText().toString();
                String balance;
                String[][] pannaData;
                int onePointValue;
                int rowLength;
                String minBid;
                int walletBalance;
                int minValue;
                int maxBid;
                // Only the length is checked here, so any three characters pass. They are later
                // matched as text against pannaRows.
                if (pana.length() != 3) {
                    Toast.makeText(screen.getApplicationContext(), "Fill Atleast One Panna", Toast.LENGTH_SHORT).show();
                    return;
                }
                // "0" is rejected only as text, so values such as "00" reach the numeric checks
                // below.
                if (TextUtils.isEmpty(points) || points.equals(
                        "0")) {
                    Toast.makeText(screen.getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    onePointValue = IntParser.parse(-1, points);
                    balance = AppValues.get(screen,
                            "wallet");
                    if (TextUtils.isEmpty(balance)) {
                        Toast.makeText(screen.getApplicationContext(), "Wallet balance not available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    walletBalance = IntParser.parse(0, balance);
                    pannaData = screen.pannaRows;
                    // The bid is charged once per panna in the row that contains the entered one.
                    rowLength = 0;
                    // The labeled break leaves both loops at the first match, so the first row
                    // containing the panna sets the count. If no row contains it, rowLength stays
                    // 0 and the balance check always passes.
                    out:
                    for (String[] currentRow : pannaData) {
                        for (String v : currentRow) {
                            if (v.equals(pana)) {
                                rowLength = currentRow.length;
                                break out;
                            }
                        }
                    }
                    // Example: a row of 4 pannas at 10 points needs 40, so a wallet balance of 35
                    // is refused.
                    if (rowLength * onePointValue > walletBalance) {
                        Toast.makeText(screen.getApplicationContext(), "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    minBid = AppValues.get(screen, "MB");
                    if (TextUtils.isEmpty(minBid)) {
                        Toast.makeText(screen.getApplicationContext(), "Minimum bid not available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    minValue = IntParser.parse(1,
                            minBid);
                    // Checks run in the order balance, minimum, maximum. A user with too low a
                    // balance sees that message even if the amount is also under the minimum.
                    if (onePointValue < minValue) {
                        Toast.makeText(screen, "Minimum Point Bid is " + minValue + " Rs", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The balance variable is reused here to hold the maximum-bid text.
                    balance = AppValues.get(screen,
                            "MAB");
                    if (TextUtils.isEmpty(balance)) {
                        Toast.makeText(screen.getApplicationContext(), "Maximum bid not available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    maxBid = IntParser.parse(Integer.MAX_VALUE, balance);
                    if (onePointValue > maxBid) {
                        Toast.makeText(screen, "Maximum Point Bid is " + maxBid +
                                        " Rs", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // placeBid receives the raw text of both inputs, not the parsed amount or the
                    // row count.
                    screen.placeBid(pana, points);
                } catch (NumberFormatException e) {
                    Toast.makeText(screen.getApplicationContext(), "Invalid number format", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

}
