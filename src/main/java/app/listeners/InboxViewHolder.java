package app.listeners;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import u0.W_2;

/** The views of an inbox row. */
public final class InboxViewHolder extends W_2 {
    public CircleImageView avatar;
    public TextView nameText, messageText, timeText, unreadText;

    public InboxViewHolder(View view) {
        super(view);
    }
}
