/*
 * Handles MediaPlayer errors for two kinds of owner, chosen by kind. Kind 0 treats the target as a
 * Context and passes it to SoundHelper.handleError. Any other kind treats it as a VoiceViewHolder
 * and resets its play icon, waveform and playback. Both branches return true, which marks the
 * error as handled, so MediaPlayer does not go on to call its completion listener.
 */
package app.listeners;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.zenvetec.bbazjannkal777j.R;
import com.zenvetec.bbazjannkal777j.VoiceWaveformView;

import voice.VoiceViewHolder;

public final class MediaErrorListener implements
        android.media.MediaPlayer.OnErrorListener {

    public final int kind;
    /**
     * The casts in onError depend on kind matching the target's type. A mismatch raises
     * ClassCastException.
     */
    public final Object target;

    public MediaErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onError(MediaPlayer mp,
                           int what, int extra) {
        switch (this.kind) {
            case 0: {
                SoundHelper.handleError((Context) this.target);
                return true;
            }
            default: {
                VoiceViewHolder holder = (VoiceViewHolder) this.target;
                ImageView btnPlay = holder.playButton;
                // The icon and waveform are reset only if they exist, but stopPlayback is called
                // in every case.
                if (btnPlay != null) btnPlay.setImageResource(
                        R.drawable.ic_play);
                VoiceWaveformView rightWaveView = holder.waveformView;
                if (rightWaveView != null) rightWaveView.setProgress(0.0F);
                holder.stopPlayback();
                return true;
            }
        }
    }
}
