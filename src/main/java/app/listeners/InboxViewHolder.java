package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/** The views of an inbox row. */
public final class InboxViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView nameText, messageText, timeText, unreadText;

    public InboxViewHolder(View view) {
        super(view);
    }
}
