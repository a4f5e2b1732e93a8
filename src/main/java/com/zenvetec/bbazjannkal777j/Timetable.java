/*
 * Shows the open and close times of the games from the stored timetable.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class Timetable extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Time Table");
        showText(R.id.screenBody, "timetable");
    }
}
