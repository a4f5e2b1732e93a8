/*
 * Serves ChallengeActivity as its pull-to-refresh listener, HTTP error listener and session-result
 * receiver. A refresh reloads the challenge list. A failed request hides the progress bar and
 * refresh spinner, then shows a translated "Connection problem" line unless handleRequestError
 * deals with the error. A session result either marks the session ready and starts loading plus a
 * delayed refresh, or reports why it could not.
 */
package app.listeners;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvetec.bbazjannkal777j.ChallengeActivity;

import ui.AppMessages;
import refresh.RefreshListener;
import session.SessionStore;

public final class ChallengeCallback implements RefreshListener, Response.ErrorListener, SessionResultCallback {

    public final ChallengeActivity activity;

    public ChallengeCallback(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadChallenges();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressBar.setVisibility(8);
        SwipeRefreshLayout refreshLayout =
                this.activity.swipeRefresh;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        // When handleRequestError returns true, the status text is left as it was.
        if (this.activity.handleAuthError(error)) return;
        this.activity.emptyText.setText(Translator.translate("Connection problem"));
        this.activity.emptyText.setVisibility(0);
    }


    @Override
    public void onSessionResult(String reason, boolean success) {
        activity.loggingIn = false;
        // Success alone is not enough: a stored session id must also be present. Otherwise the
        // failure branch runs with the given reason.
        if (success && !TextUtils.isEmpty(SessionStore.getSessionId(this.activity))) {
            this.activity.loggedIn = true;
            this.activity.loadChallenges();
            // The pending refreshTask is removed before being posted again, so repeated session
            // results keep a single scheduled refresh at 4000 ms instead of stacking them.
            this.activity.handler.removeCallbacks(this.activity.refreshTask);
            this.activity.handler.postDelayed(this.activity.refreshTask, 4000L);
        } else {
            this.activity.loggedIn = false;
            this.activity.progressBar.setVisibility(8);
            // Duration 0 is Toast.LENGTH_SHORT. A null reason falls back to "Unable to open
            // challenges".
            AppMessages.makeToast(this.activity, reason == null ?
                    "Unable to open challenges" : reason, 0).show();
        }
    }
}
