/*
 * The support contacts from the stored values.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class Contactus extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Contact Us");
        showText(R.id.screenBody, "contact");
    }
}
