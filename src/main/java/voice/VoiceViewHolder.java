/*
 * Holds a voice message row's play button and waveform, plus the MediaPlayer while it plays, which
 * stopPlayback frees.
 */
package voice;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.bbazjannkal777j.R;
import com.zenvetec.bbazjannkal777j.VoiceWaveformView;

/** A voice message row: its play button, its waveform and the player while it plays. */
public final class VoiceViewHolder extends RecyclerView.ViewHolder {
    public final ImageView playButton;
    public final VoiceWaveformView waveformView;
    /**
     * Null when nothing is playing; it is set outside this class.
     */
    public MediaPlayer player;

    public VoiceViewHolder(View view) {
        super(view);
        playButton = view.findViewById(R.id.voicePlay);
        waveformView = view.findViewById(R.id.voiceWave);
    }

    public void stopPlayback() {
        if (player != null) {
            // Nulling after release makes a second stopPlayback do nothing and keeps a released
            // player from being used again.
            player.release();
            player = null;
        }
    }
}
