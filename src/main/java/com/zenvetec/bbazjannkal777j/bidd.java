/*
 * The bid types of the chosen game; each opens its bid screen with the game's id and name.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Intent;
import android.os.Bundle;

public class bidd extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("game_name");
        setTitleText(name == null ? "Select Bid Type" : name);
        open(R.id.screenAction1, "Single Digit", singledigit.class);
        open(R.id.screenAction2, "Jodi Digit", jodidigit.class);
        open(R.id.screenAction3, "Double Panna", doublepanna.class);
        open(R.id.screenAction4, "Single Digit Bulk", singledigitbulk.class);
        open(R.id.screenAction5, "SP DP TP", spdptp.class);
        open(R.id.screenAction6, "Jodi Bulk", jodibulk.class);
        open(R.id.screenAction7, "Double Panna Bulk", doublepanabulk.class);
        open(R.id.screenAction8, "DP Motor", dpmotor.class);
        open(R.id.screenAction9, "SP DP TP Panna", spdptp2.class);
        open(R.id.screenAction10, "Final Stage", GGameStage.class);
        open(R.id.screenAction11, "New Final", NewGameFinal.class);
    }

    private void open(int buttonId, String label, Class<?> screen) {
        action(buttonId, label, v -> startActivity(new Intent(this, screen).putExtras(getIntent())));
    }
}
