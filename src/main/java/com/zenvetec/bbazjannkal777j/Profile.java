/*
 * The signed-in user.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Intent;
import android.os.Bundle;

/**
 * Shows the stored USERNAME as the body. Its three buttons open SocialFollowListActivity with mode
 * followers or following, or SocialInboxActivity.
 */
public class Profile extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Profile");
        showText(R.id.screenBody, "USERNAME");
        action(R.id.screenAction1, "Followers", v -> startActivity(new Intent(this, SocialFollowListActivity.class).putExtra("mode", "followers")));
        action(R.id.screenAction2, "Following", v -> startActivity(new Intent(this, SocialFollowListActivity.class).putExtra("mode", "following")));
        action(R.id.screenAction3, "Messages", v -> startActivity(new Intent(this, SocialInboxActivity.class)));
    }
}
