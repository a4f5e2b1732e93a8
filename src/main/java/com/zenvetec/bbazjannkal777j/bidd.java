/*
 * The bid types of the chosen game; each opens its bid screen with the game's id and name. Opened
 * without a game, it first lists the dashboard's games, whose rows open it again with one.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import app.listeners.GameListAdapter;
import store.AppValues;

public class bidd extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the branch but used only as the title of the bid types; it may be null.
        String name = getIntent().getStringExtra("game_name");
        // The path depends only on game_id; an intent with an id but no name reaches the bid types
        // with a null title.
        if (getIntent().getStringExtra("game_id") == null) {
            setTitleText("Select Game");
            // The dashboard's games as stored JSON text; an empty or missing value gives the
            // adapter null.
            String games = AppValues.get(this, "games");
            RecyclerView list = findViewById(R.id.screenList);
            list.setLayoutManager(new LinearLayoutManager(this));
            // Parsing throws if the stored text is not a JSON array.
            list.setAdapter(new GameListAdapter(this, TextUtils.isEmpty(games) ? null : JsonParser.parseString(games).getAsJsonArray()));
            // Only this path shows the list, and the return skips every bid button.
            list.setVisibility(View.VISIBLE);
            return;
        }
        setTitleText(name);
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
        // putExtras copies all of this intent's extras, so game_id, game_name and any others reach
        // the bid screen.
        action(buttonId, label, v -> startActivity(new Intent(this, screen).putExtras(getIntent())));
    }
}
