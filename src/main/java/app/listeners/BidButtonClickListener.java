/*
 * Handles clicks on a single-digit bid screen, with the action code given at construction choosing
 * the behaviour. Code 0 plays a press animation and then runs a follow-up task, 1 hides an
 * overlay, and any other code validates and submits a bid. The bid path reads both inputs from the
 * target screen and checks them against the wallet balance and the stored minimum and maximum
 * limits. Only when every check passes does it call placeBid and reset the inputs.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.singledigit;

import anim.AnimUtils;
import store.AppValues;

public final class BidButtonClickListener implements View.OnClickListener {
    public final int action;
    public final singledigit target;

    public BidButtonClickListener(singledigit activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        singledigit bidScreen = this.target;
        switch (this.action) {
            case 0:
                // UiActionTask runs only when the 70 ms shrink ends, so the follow-up action waits
                // for the press feedback to finish.
                AnimUtils.scaleTo(view, 0.86f, 0.86f, 70L).withEndAction(new UiActionTask(6, bidScreen, view)).start();
                return;
            case 1:
                bidScreen.overlayView.setVisibility(View.GONE);
                return;
            default:
                // The digit comes from amountInput and the amount text from pointInput. Each check
                // below shows a toast and returns on the first failure.
                String digit = bidScreen.amountInput.getText().toString();
                String amountText = bidScreen.pointInput.getText().toString();
                if (digit.length() != 1) {
                    Toast.makeText(bidScreen, "Fill Digit Properly", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only an empty string and the literal "0" are rejected here; text such as "00"
                // passes this check and is judged later by the minimum-bid check.
                if (TextUtils.isEmpty(amountText) || amountText.equals("0")) {
                    Toast.makeText(bidScreen, "Fill Amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    int amount = IntParser.parse(-1, amountText);
                    String walletText = AppValues.get(bidScreen, "wallet");
                    if (TextUtils.isEmpty(walletText)) {
                        Toast.makeText(bidScreen, "Wallet balance not available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (amount > IntParser.parse(0, walletText)) {
                        Toast.makeText(bidScreen, "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String minText = AppValues.get(bidScreen, "MB");
                    String maxText = AppValues.get(bidScreen, "MAB");
                    if (TextUtils.isEmpty(minText) || TextUtils.isEmpty(maxText)) {
                        Toast.makeText(bidScreen, "Bid limits not available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int minBid = IntParser.parse(1, minText);
                    int maxBid = IntParser.parse(Integer.MAX_VALUE, maxText);
                    // Example: with MB 10 and MAB 5000, an amount of 5 shows the minimum message,
                    // 6000 shows the maximum message, and 100 is placed.
                    if (amount < minBid) {
                        Toast.makeText(bidScreen, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
                    } else if (amount > maxBid) {
                        Toast.makeText(bidScreen, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
                    } else {
                        bidScreen.placeBid(digit, amountText, amount);
                        bidScreen.amountInput.setText(Translator.translate(""));
                        bidScreen.pointInput.setText(Translator.translate(""));
                    }
                    return;
                } catch (NumberFormatException e) {
                    Toast.makeText(bidScreen, "Invalid number format", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
