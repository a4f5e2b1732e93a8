/*
 * The Gali Desawar market: home, its winning history and its bid history.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

import app.listeners.DesawarNavListener;

public class GaliDesawar extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Gali Desawar");
        showText(R.id.screenBody, "desawar");
        findViewById(R.id.screenAction1).setOnClickListener(new DesawarNavListener(this, 0));
        findViewById(R.id.screenAction2).setOnClickListener(new DesawarNavListener(this, 1));
        findViewById(R.id.screenAction3).setOnClickListener(new DesawarNavListener(this, 2));
    }
}
