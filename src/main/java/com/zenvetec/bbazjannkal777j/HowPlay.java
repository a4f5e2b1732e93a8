/*
 * How to play: home, and the four videos whose links the stored values give.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

import app.listeners.HowPlayClick;

/**
 * Shows the stored how_to_play value as the body and wires five buttons to HowPlayClick. Home
 * passes index 0, and Video 1 to Video 4 pass indices 1 to 4 in label order.
 */
public class HowPlay extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("How To Play");
        showText(R.id.screenBody, "how_to_play");
        action(R.id.screenAction1, "Home", new HowPlayClick(this, 0));
        action(R.id.screenAction2, "Video 1", new HowPlayClick(this, 1));
        action(R.id.screenAction3, "Video 2", new HowPlayClick(this, 2));
        action(R.id.screenAction4, "Video 3", new HowPlayClick(this, 3));
        action(R.id.screenAction5, "Video 4", new HowPlayClick(this, 4));
    }
}
