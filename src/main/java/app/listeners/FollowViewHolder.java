package app.listeners;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import u0.W_2;

/** The views of a follow-list row. */
public final class FollowViewHolder extends W_2 {
    public CircleImageView avatar;
    public TextView nameText, handleText, badgeText;

    public FollowViewHolder(View view) {
        super(view);
    }
}
