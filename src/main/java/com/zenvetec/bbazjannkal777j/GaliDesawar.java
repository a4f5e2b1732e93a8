/*
 * The Gali Desawar market: home, its winning history and its bid history.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

import app.listeners.DesawarNavListener;

/**
 * Shows the stored desawar value as the body. Its three buttons get DesawarNavListener with
 * indices 0, 1 and 2, in the order Home, Winning History, Bid History.
 */
public class GaliDesawar extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Gali Desawar");
        showText(R.id.screenBody, "desawar");
        action(R.id.screenAction1, "Home", new DesawarNavListener(this, 0));
        action(R.id.screenAction2, "Winning History", new DesawarNavListener(this, 1));
        action(R.id.screenAction3, "Bid History", new DesawarNavListener(this, 2));
    }
}
