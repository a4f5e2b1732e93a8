package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import u0.W_2;

/** The views of a challenge row. */
public final class ChallengeViewHolder extends W_2 {
    public View rootView;
    public CircleImageView creatorAvatar, opponentAvatar;
    public TextView creatorName, opponentName, pointsText, statusText, subtitleText;
    public Button actionButton, cancelButton;

    public ChallengeViewHolder(View view) {
        super(view);
    }
}
