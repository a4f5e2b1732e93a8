/*
 * Holds the views of a follower or following row; its fields start null and must be assigned
 * before binding.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/** The views of a follow-list row. */
public final class FollowViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView nameText, handleText, badgeText;

    public FollowViewHolder(View view) {
        super(view);
    }
}
