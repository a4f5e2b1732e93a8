/*
 * Handles TextToSpeech setup completion for six game screens. The action code says which screen
 * owner is, and so whose tts engine gets Locale.UK; a mismatch throws ClassCastException. Codes 2
 * and 3 require SUCCESS and show a message on failure or on missing or unsupported language data.
 * The other codes only skip the locale when status is ERROR and show nothing.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.GameFinal;
import com.zenvetec.bbazjannkal777j.NewGameFinal;
import com.zenvetec.bbazjannkal777j.doublepanabulk;
import com.zenvetec.bbazjannkal777j.doublepanna;
import com.zenvetec.bbazjannkal777j.jodibulk;
import com.zenvetec.bbazjannkal777j.jodidigit;

import java.util.Locale;


/**
 * {@link TextToSpeech.OnInitListener}: sets the speech language on each game screen.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int action;
    public final support.HostActivity owner;

    public TtsInitListener(support.HostActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onInit(int status) {
        support.HostActivity host = owner;
        switch (action) {
            case 0:
                GameFinal gameFinal = (GameFinal) host;
                // Testing against ERROR rather than SUCCESS sets the language for any other status
                // value, and the setLanguage result is not checked here.
                if (status != TextToSpeech.ERROR) {
                    gameFinal.tts.setLanguage(Locale.UK);
                }
                return;
            case 1:
                NewGameFinal newGameFinal = (NewGameFinal) host;
                if (status != TextToSpeech.ERROR) {
                    newGameFinal.tts.setLanguage(Locale.UK);
                }
                return;
            case 2:
                doublepanabulk bulk = (doublepanabulk) host;
                if (status == TextToSpeech.SUCCESS) {
                    // The setLanguage result is checked here, so a locale lacking data or support
                    // is reported to the user.
                    int result = bulk.tts.setLanguage(Locale.UK);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(bulk, "TTS language not supported", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(bulk, "TTS initialization failed", Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                doublepanna panna = (doublepanna) host;
                if (status == TextToSpeech.SUCCESS) {
                    int result = panna.tts.setLanguage(Locale.UK);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(panna, "TTS language not supported", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(panna, "TTS initialization failed", Toast.LENGTH_SHORT).show();
                }
                return;
            case 4:
                jodibulk jodiBulk = (jodibulk) host;
                if (status != TextToSpeech.ERROR) {
                    jodiBulk.tts.setLanguage(Locale.UK);
                }
                return;
            default:
                // Any code above 4 is treated as jodidigit.
                jodidigit jodi = (jodidigit) host;
                if (status != TextToSpeech.ERROR) {
                    jodi.tts.setLanguage(Locale.UK);
                }
        }
    }
}
