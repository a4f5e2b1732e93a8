/*
 * The signed-in user.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.widget.TextView;

public class Profile extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Profile");
        showText(R.id.screenBody, "USERNAME");
    }
}
