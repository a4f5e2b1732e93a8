/*
 * The user's wallet transactions.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class activitypassbook extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Passbook");
        // Gives the body the fixed text passbook; this screen sets nothing else.
        showText(R.id.screenBody, "passbook");
    }
}
