/*
 * Turns a failed Volley request of the challenge screen into an answer for the same consumer that
 * receives successes. When the activity's auth handling claims the error, nothing more happens.
 * Otherwise the consumer gets {"ok": false, "error": code}, where code is read from the network
 * response, or is "Connection problem" when none is read.
 */
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvetec.bbazjannkal777j.ChallengeActivity;

import org.json.JSONObject;

import java.util.function.Consumer;

import session.SessionHelper;

/** 7: a failed challenge action; an expired session logs in again, else the reason goes on as an answer. */
public final class ErrorListener implements Response.ErrorListener {
    public final int action;
    public final ChallengeActivity activity;
    public final Consumer<JSONObject> success;

    public ErrorListener(int action, ChallengeActivity activity, Consumer<JSONObject> success) {
        this.action = action;
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.handleAuthError(error)) return;
        String code = SessionHelper.readErrorCode(error.networkResponse);
        JSONObject answer = new JSONObject();
        try {
            answer.put("ok", false).put("error", code == null ? "Connection problem" : code);
        } catch (Exception ignored) {
        }
        success.accept(answer);
    }
}
