/*
 * Withdrawal to the stored bank account.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Intent;
import android.os.Bundle;

public class WithdrawPoint extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Withdraw Points");
        showText(R.id.screenBody, "ACCOUNT");
        payment(R.id.screenAction1, "GPAY", "3");
        payment(R.id.screenAction2, "PHONEPE", "2");
        payment(R.id.screenAction3, "PAYTM", "1");
    }

    /** Opens PaymentPage for the payment number of the type (3 GPay, 2 PhonePe, 1 Paytm). */
    private void payment(int buttonId, String label, String type) {
        action(buttonId, label, v -> startActivity(new Intent(this, PaymentPage.class).putExtra("type", type)));
    }
}
