/*
 * How to play: home, and the four videos whose links the stored values give.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

import app.listeners.HowPlayClick;

public class HowPlay extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("How To Play");
        showText(R.id.screenBody, "how_to_play");
        findViewById(R.id.screenAction1).setOnClickListener(new HowPlayClick(this, 0));
        findViewById(R.id.screenAction2).setOnClickListener(new HowPlayClick(this, 1));
        findViewById(R.id.screenAction3).setOnClickListener(new HowPlayClick(this, 2));
        findViewById(R.id.screenAction4).setOnClickListener(new HowPlayClick(this, 3));
        findViewById(R.id.screenAction5).setOnClickListener(new HowPlayClick(this, 4));
    }
}
