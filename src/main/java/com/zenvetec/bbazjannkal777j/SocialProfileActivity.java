/*
 * The profile of a player of the leaderboard, a follow list or the inbox: name, user name and id.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

public class SocialProfileActivity extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Player Profile");
        String username = getIntent().getStringExtra("username");
        ((TextView) findViewById(R.id.screenBody)).setText(getIntent().getStringExtra("name")
                + (TextUtils.isEmpty(username) ? "" : "\n@" + username) + "\n#" + getIntent().getLongExtra("user_id", 0));
    }
}
