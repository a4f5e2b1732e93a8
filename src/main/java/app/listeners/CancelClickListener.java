/*
 * Cancels one challenge through the challenge screen's API helper, with the button disabled while
 * the request is out. On success it closes the dialog, refreshes the wallet from the answer and
 * reloads the list; on refusal the dialog stays open and its body text shows the server's error.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;
import android.view.View;

import com.zenvetec.bbazjannkal777j.ChallengeActivity;

import org.json.JSONObject;

/** Cancels a challenge on the backend; the dialog shows the backend's refusal, or closes. */
public final class CancelClickListener implements View.OnClickListener {
    public final ChallengeActivity activity;
    public final ChallengeItem item;
    public final Button button;
    public final Dialog dialog;
    public final TextView body;
    public final int action;

    public CancelClickListener(ChallengeActivity activity, ChallengeItem item, Button button, Dialog dialog, TextView body, int action) {
        this.activity = activity;
        this.item = item;
        this.button = button;
        this.dialog = dialog;
        this.body = body;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Disabled so that a second tap cannot send another request; both answer branches turn it
        // back on.
        button.setEnabled(false);
        JSONObject request = new JSONObject();
        try {
            // The key is never null and the id is a long, so put does not throw here.
            request.put("action", "cancel").put("challenge_id", item.id);
        } catch (Exception ignored) {
        }
        activity.postApi(json -> {
            button.setEnabled(true);
            if (json.optBoolean("ok")) {
                dialog.dismiss();
                activity.updateWallet(json);
                activity.loadChallenges();
            } else {
                // Uses a fixed text when the answer carries no error field.
                body.setText(json.optString("error", "Unable to cancel"));
            }
        }, request);
    }
}
