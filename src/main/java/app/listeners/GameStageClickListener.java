/*
 * Maps a stage button to its stage code: choice 0 selects "8", choice 1 selects "9", and any other
 * choice selects "10", each through selectStage on the shared GGameStage.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.GGameStage;

/**
 * Each choice selects a stage through {@link GGameStage#selectStage(String)}.
 */
public final class GameStageClickListener implements View.OnClickListener {

    public final GGameStage stage;
    public final int choice;

    public GameStageClickListener(GGameStage stage, int choice) {
        this.choice = choice;
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        switch (choice) {
            case 0:
                stage.selectStage("8");
                return;
            case 1:
                stage.selectStage("9");
                return;
            default:
                stage.selectStage("10");
        }
    }
}
