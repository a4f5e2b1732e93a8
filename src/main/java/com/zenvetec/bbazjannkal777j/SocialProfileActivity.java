/*
 * The profile of a player of the leaderboard.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.widget.TextView;

public class SocialProfileActivity extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Player Profile");
        ((TextView) findViewById(R.id.screenBody)).setText("#" + getIntent().getLongExtra("user_id", 0));
    }
}
