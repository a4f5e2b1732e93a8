package app.listeners;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import u0.W_2;

/** The views of a leaderboard row. */
public final class LeaderboardViewHolder extends W_2 {
    public View rootView;
    public TextView rankText, nameText, roleText, pointsText;
    public CircleImageView avatar;

    public LeaderboardViewHolder(View view) {
        super(view);
    }
}
