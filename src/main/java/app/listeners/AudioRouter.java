/*
 * Switches call audio between the earpiece and the loudspeaker and remembers the last choice.
 */
package app.listeners;

import android.content.Context;
import android.media.AudioManager;

/** Sends the call's sound to the earpiece or the speaker. */
public final class AudioRouter {
    public final AudioManager audioManager;
    public boolean speakerOn;

    public AudioRouter(Context context) {
        // May be null where the service is missing; setSpeaker checks for that.
        audioManager = context.getSystemService(AudioManager.class);
    }

    public void setSpeaker(boolean on) {
        speakerOn = on;
        if (audioManager != null) {
            // The communication mode is set on each call before the speaker flag.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(on);
        }
    }
}
