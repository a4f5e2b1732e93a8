/*
 * Adding points: a preset or typed amount, checked against the stored limits, goes to the deposit
 * screen when manual deposit (extra1) is set up.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.AddPointClickListener;
import store.AppValues;
import support.HostActivity;

public class AddPoint extends HostActivity {
    public EditText amountInput;
    public TextView amount50, amount100, amount200, amount300, amount500, amount1000;
    private View selected;

    /**
     * Shrinks a view to 95% over 60 ms and, when that ends, grows it back, a tap pulse of about
     * 120 ms.
     */
    public static void pressEffect(View view) {
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(60)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(60).start()).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_point);
        amountInput = findViewById(R.id.amountInput);
        amount50 = findViewById(R.id.amount50);
        amount100 = findViewById(R.id.amount100);
        amount200 = findViewById(R.id.amount200);
        amount300 = findViewById(R.id.amount300);
        amount1000 = findViewById(R.id.amount1000);
        amount500 = findViewById(R.id.amount500);
        int[] ids = {R.id.amount50, R.id.amount100, R.id.amount200, R.id.amount300, R.id.amount1000, R.id.amount500,
                R.id.addSupport, R.id.addHelp, R.id.addBack, R.id.addWithdraw, R.id.addSubmit};
        // Each listener gets its index in ids, so this order fixes which button maps to which
        // index in AddPointClickListener; amount1000 comes before amount500.
        for (int i = 0; i < ids.length; i++) findViewById(ids[i]).setOnClickListener(new AddPointClickListener(this, i));
    }

    public void selectAmount(View view, String amount) {
        // Only one preset stays selected: the previous one is cleared before the new view is
        // marked.
        if (selected != null) selected.setSelected(false);
        selected = view;
        view.setSelected(true);
        amountInput.setText(amount);
        // Puts the cursor at the end of the filled amount.
        amountInput.setSelection(amount.length());
    }

    /** The amount must be a number within the stored minimum and maximum deposit (MD, MAD). */
    public boolean validateAmount() {
        String text = amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Fill Amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        long amount;
        try {
            // Text beyond the range of long fails here too; a negative such as -5 parses, then
            // fails the minimum check whenever that minimum is positive.
            amount = Long.parseLong(text);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Limits fall back to 1 and Long.MAX_VALUE when a value is missing or is not a number;
        // e.g. with MD "100", an input of 50 shows "Minimum Deposit is 100 Rs".
        long min = parse(AppValues.get(this, "MD"), 1);
        long max = parse(AppValues.get(this, "MAD"), Long.MAX_VALUE);
        if (amount < min) {
            Toast.makeText(this, "Minimum Deposit is " + min + " Rs", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (amount > max) {
            Toast.makeText(this, "Maximum Deposit is " + max + " Rs", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Catches any exception, so a null value, which throws on trim, also yields the fallback.
     */
    private static long parse(String value, long fallback) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
