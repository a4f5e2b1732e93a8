/*
 * Plays one coin-flip challenge: the backend flips the coin and names the winner, the screen
 * counts down, spins the coin and shows the result, then offers a rematch at the same stake.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;

import app.listeners.ApiRequest;
import app.listeners.ChallengeOptionClickHandler;
import app.listeners.ChallengeStepRunnable;
import app.listeners.Translator;
import network.ServerUrls;
import session.SessionHelper;
import session.SessionStore;
import support.HostActivity;

/**
 * Tapping the action button calls play, which disables the button, plays a short press animation
 * and posts a play request for the challenge id taken from the intent. Every request goes through
 * post to user/challenges.php on the server picked by the stored auth_server_index. An ok reply is
 * kept in result, and three countdown steps are queued one second apart on the main-thread
 * handler. resolveRound reads result to show the outcome and a two-button dialog.
 * respondToChallenge either closes the screen or posts a rematch request.
 */
public class ChallengeGameActivity extends HostActivity {
    public TextView countdownText;
    public ImageView coinView;
    public Button actionButton;
    /**
     * Bound to the main looper, so the delayed countdown steps run on the UI thread where they may
     * change views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set to 0 when the intent has no challenge_id extra; the value is sent as it is.
     */
    public long challengeId;
    /**
     * Stays null until the backend answers ok to play, and resolveRound returns early while it is
     * null.
     */
    public JSONObject result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_game);
        challengeId = getIntent().getLongExtra("challenge_id", 0);
        countdownText = findViewById(R.id.gameCountdown);
        coinView = findViewById(R.id.gameCoin);
        actionButton = findViewById(R.id.gameAction);
        findViewById(R.id.gameBack).setOnClickListener(v -> finish());
        actionButton.setOnClickListener(v -> play());
    }

    /**
     * Multiplies by the display density without rounding, e.g. 8 dp on a density-2.0 screen gives
     * 16.0 px.
     */
    public final float dpToPx(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private void post(JSONObject body, java.util.function.Consumer<JSONObject> then) {
        // Index 0 is used when no server index has been stored.
        int index = SessionStore.prefs(this).getInt("auth_server_index", 0);
        // The reply body is handed to then as it is, so each caller checks the ok flag itself; the
        // error listener only shows a toast.
        SessionHelper.getRequestQueue(this).add(new ApiRequest(this, ServerUrls.baseUrl(index) + "user/challenges.php", body,
                then::accept,
                error -> Toast.makeText(this, "Connection problem", Toast.LENGTH_SHORT).show()));
    }

    public void play() {
        // Disabled first so another tap cannot send a second play request; only a refusal
        // re-enables it.
        actionButton.setEnabled(false);
        // Shrinks the button to 90% over 80 ms, then runs step 3; this does not wait for the
        // network reply.
        actionButton.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction(new ChallengeStepRunnable(this, 3)).start();
        JSONObject body = new JSONObject();
        try {
            body.put("action", "play").put("challenge_id", challengeId);
        } catch (Exception ignored) {
        }
        post(body, json -> {
            // A missing ok key reads as false, so that reply is also treated as a refusal.
            if (!json.optBoolean("ok")) {
                actionButton.setEnabled(true);
                Toast.makeText(this, json.optString("error", "Unable to play"), Toast.LENGTH_SHORT).show();
                return;
            }
            result = json;
            // All three steps are queued at this moment, so they fire 1, 2 and 3 seconds after the
            // reply, not after one another.
            countdownText.setText(Translator.translate("3"));
            handler.postDelayed(new ChallengeStepRunnable(this, 0), 1000);
            handler.postDelayed(new ChallengeStepRunnable(this, 1), 2000);
            handler.postDelayed(new ChallengeStepRunnable(this, 2), 3000);
        });
    }

    /** Shows who won, and offers a rematch. */
    public void resolveRound() {
        if (result == null) return;
        // A missing won reads as false and shows the losing text; side goes on a second line and
        // is empty when absent.
        countdownText.setText(Translator.translate(result.optBoolean("won") ? "YOU WIN!" : "YOU LOSE") + "\n" + result.optString("side"));
        View options = getLayoutInflater().inflate(R.layout.dialog_rematch, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(options);
        // The dialog is built before the listeners are attached, so both handlers get this same
        // dialog instance.
        AlertDialog dialog = builder.create();
        options.findViewById(R.id.rematchNo).setOnClickListener(new ChallengeOptionClickHandler(this, challengeId, dialog, 0));
        options.findViewById(R.id.rematchYes).setOnClickListener(new ChallengeOptionClickHandler(this, challengeId, dialog, 1));
        dialog.show();
    }

    /**
     * Dismisses the dialog on both paths. Declining just finishes. Accepting posts a rematch for
     * id, then shows either Rematch is open or the backend's error.
     */
    public void respondToChallenge(long id, boolean accept, AlertDialog dialog) {
        dialog.dismiss();
        if (!accept) {
            finish();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("action", "rematch").put("challenge_id", id);
        } catch (Exception ignored) {
        }
        // finish runs whatever the reply says, so a refused rematch also leaves the screen.
        post(body, json -> {
            Toast.makeText(this, json.optBoolean("ok") ? "Rematch is open" : json.optString("error", "Unable to open rematch"), Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
