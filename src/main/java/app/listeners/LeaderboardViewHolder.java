/*
 * Holds the views of a leaderboard row; its fields start null and must be assigned before binding.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/** The views of a leaderboard row. */
public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView rankText, nameText, roleText, pointsText;
    public CircleImageView avatar;

    public LeaderboardViewHolder(View view) {
        super(view);
    }
}
