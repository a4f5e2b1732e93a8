package app.listeners;

import android.content.Context;
import android.media.AudioManager;

/** After a failed ringback tone, puts the audio mode back to normal. */
public final class SoundHelper {
    private SoundHelper() {
    }

    public static void handleError(Context context) {
        AudioManager manager = context.getSystemService(AudioManager.class);
        if (manager != null) manager.setMode(AudioManager.MODE_NORMAL);
    }
}
