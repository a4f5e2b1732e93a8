/*
 * Handles two kinds of click on a jodidigit screen. Action 0 shrinks and fades the okay button,
 * fades the overlay, and hands the reset to a JodidigitAnimTask with action 1. Any other action
 * checks the two-character entry and the amount against the wallet and the bid limits, then adds
 * the bid and clears both inputs. Every failed check shows a short message and stops.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.R;
import com.zenvetec.bbazjannkal777j.jodidigit;

import store.AppValues;

/**
 * Clicks on a {@link jodidigit} screen: action 0 closes the overlay, any other action places a bid.
 */
public final class BidClickListener implements View.OnClickListener {

    public final jodidigit host;
    public final int action;

    public BidClickListener(jodidigit host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // With no overlay the click does nothing; bid may be null, and the end task with
                // action 1 checks for a null view.
                if (host.overlay != null) {
                    View bid = host.findViewById(R.id.btn_okay);
                    if (bid != null) {
                        bid.animate().scaleX(0.92f).scaleY(0.92f).alpha(0f).setDuration(140).start();
                    }
                    host.overlay.animate().alpha(0f).setDuration(150).withEndAction(new JodidigitAnimTask(host, bid, 1)).start();
                }
                return;
            default:
                String pannaStr = host.digitInput.getText().toString();
                String amountStr = host.amountInput.getText().toString();

                // Checks run in order: entry exactly two characters, then amount present and not
                // the literal text "0", then wallet, minimum and maximum. Because only "0" is
                // rejected as text, "00" passes this stage and reaches the numeric checks.
                if (pannaStr.length() == 2) {
                    if (!TextUtils.isEmpty(amountStr) && !amountStr.equals("0")) {
                        try {
                            int amount = IntParser.parse(-1, amountStr);
                            int walletBalance = IntParser.parse(0, AppValues.get(host, "wallet"));

                            // The wallet check comes first, so an amount that is both over the
                            // balance and outside the bid range reports the low balance.
                            if (amount > walletBalance) {
                                Toast.makeText(host, "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            int minBid = IntParser.parse(1, AppValues.get(host, "MB"));
                            int maxBid = IntParser.parse(Integer.MAX_VALUE, AppValues.get(host, "MAB"));
                            if (amount < minBid) {
                                Toast.makeText(host, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (amount > maxBid) {
                                Toast.makeText(host, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Inputs are cleared only after addBid returns, so any rejected entry
                            // keeps what the user typed.
                            host.addBid(pannaStr, amountStr, amount);
                            host.digitInput.setText(Translator.translate(""));
                            host.amountInput.setText(Translator.translate(""));
                        } catch (NumberFormatException e) {
                            Toast.makeText(host, "Invalid number format", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(host, "Fill Amount", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(host, "Fill Panna Properly", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
