/*
 * Withdrawal to the stored bank account.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.widget.TextView;

public class WithdrawPoint extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Withdraw Points");
        showText(R.id.screenBody, "ACCOUNT");
    }
}
