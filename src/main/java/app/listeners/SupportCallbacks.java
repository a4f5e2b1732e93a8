/*
 * Connects callback results to the Support screen, with the mode code deciding what each call
 * does. showResult passes the text and flag to the UI thread as a SupportResultTask: mode 1 when
 * this mode is 0, and mode 2 for any other mode. handleResponse turns a JSON reply into a queue
 * status dialog in mode 1 or a reaction refresh in mode 2. It shows a diagnostics message in mode
 * 4 and a feedback message in every other mode, mode 0 included.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.zenvetec.bbazjannkal777j.Support;

import org.json.JSONObject;

public final class SupportCallbacks implements StatusCallback, JsonCallback {
    public final int mode;
    public final Support support;

    public SupportCallbacks(Support support, int mode) {
        this.mode = mode;
        this.support = support;
    }

    @Override
    public void showResult(String message, boolean success) {
        switch (this.mode) {
            case 0:
                support.runOnUiThread(new SupportResultTask(support, success, message, 1));
                break;
            default:
                support.runOnUiThread(new SupportResultTask(support, success, message, 2));
                break;
        }
    }

    @Override
    public void handleResponse(JSONObject json) {
        switch (this.mode) {
            case 1:
                if (!json.optBoolean("ok")) {
                    support.showToast("Unable to load queue status");
                } else {
                    // Underscores become spaces for display, so in_progress reads as "in
                    // progress"; a missing status reads as open.
                    String status = json.optString("status", "open").replace('_', ' ');
                    int position = json.optInt("queue_position", 0);
                    int ahead = json.optInt("ahead", 0);
                    StringBuilder text = new StringBuilder("Status: ").append(status);
                    // An assigned conversation replaces the queue line. Otherwise the line appears
                    // only for a position above 0; for example, position 3 with 2 ahead gives
                    // "Queue position: 3  •  2 ahead".
                    if (json.optBoolean("assigned")) {
                        text.append("\nA support agent is handling your conversation.");
                    } else if (position > 0) {
                        text.append("\nQueue position: ").append(position).append("  •  ").append(ahead).append(" ahead");
                    }
                    // isNull is true both for a missing key and for JSON null, so the wait line
                    // needs a real value.
                    if (!json.isNull("estimated_wait_minutes")) {
                        text.append("\nEstimated wait: about ").append(json.optInt("estimated_wait_minutes")).append(" min");
                    }
                    // The dialog gets the title and the built text, and the OK label is given a null
                    // listener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(support);
                    builder.setTitle("Support queue");
                    builder.setMessage(text.toString());
                    builder.setPositiveButton("OK", null);
                    builder.show();
                }
                break;
            case 2:
                if (!json.optBoolean("ok")) {
                    support.showToast(json.optString("error", "Reaction failed"));
                } else {
                    // Local reaction state is reset before the messages are reloaded with true; a
                    // failure keeps local state and shows the server's error or a default.
                    support.resetReactionState();
                    support.refreshMessages(true);
                }
                break;
            // Although default is written before case 4, mode 4 still reaches its own branch;
            // modes 0, 3 and any other unmatched value send the feedback message.
            default:
                support.showToast(json.optBoolean("ok") ? "Feedback sent. Thank you" : "Unable to send feedback");
                break;
            case 4:
                support.showToast(json.optBoolean("ok") ? "Diagnostics sent to support" : "Unable to send diagnostics");
                break;
        }
    }
}
