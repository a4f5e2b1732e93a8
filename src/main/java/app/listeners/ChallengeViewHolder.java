/*
 * Holds the views of a challenge row. The constructor stores only the item view, so every field
 * stays null until the adapter assigns it.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/** The views of a challenge row. */
public final class ChallengeViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public CircleImageView creatorAvatar, opponentAvatar;
    public TextView creatorName, opponentName, pointsText, statusText, subtitleText;
    /**
     * The join flow disables and re-enables actionButton around its request.
     */
    public Button actionButton, cancelButton;

    public ChallengeViewHolder(View view) {
        super(view);
    }
}
