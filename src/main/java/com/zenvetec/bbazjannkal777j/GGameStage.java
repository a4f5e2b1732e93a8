/*
 * Chooses the stage (8, 9 or 10) of a game and opens its final stage bids with it.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Intent;
import android.os.Bundle;

import app.listeners.GameStageClickListener;

/**
 * Each of the three buttons gets a GameStageClickListener, with index 0, 1 or 2 in button order.
 * selectStage opens GameFinal with this screen's incoming extras copied, plus a stage extra.
 */
public class GGameStage extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Select Game");
        action(R.id.screenAction1, "Stage 8", new GameStageClickListener(this, 0));
        action(R.id.screenAction2, "Stage 9", new GameStageClickListener(this, 1));
        action(R.id.screenAction3, "Stage 10", new GameStageClickListener(this, 2));
    }

    /**
     * putExtras runs before putExtra, so any stage extra in the incoming intent is replaced by the
     * chosen one.
     */
    public void selectStage(String stage) {
        startActivity(new Intent(this, GameFinal.class).putExtras(getIntent()).putExtra("stage", stage));
    }
}
