/*
 * Serves ChallengeActivity as its pull-to-refresh listener, HTTP error listener and session-result
 * receiver. A refresh reloads the challenge list. A failed request hides the progress bar and
 * refresh spinner, then shows a translated "Connection problem" line unless handleRequestError
 * deals with the error. A session result either marks the session ready and starts loading plus a
 * delayed refresh, or reports why it could not.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvetec.bbazjannkal777j.ChallengeActivity;

import session.SessionStore;

public final class ChallengeCallback implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener, SessionResultCallback {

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
        this.activity.progressBar.setVisibility(View.GONE);
        SwipeRefreshLayout refreshLayout =
                this.activity.swipeRefresh;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        // When handleRequestError returns true, the status text is left as it was.
        if (this.activity.handleAuthError(error)) return;
        this.activity.emptyText.setText(Translator.translate("Connection problem"));
        this.activity.emptyText.setVisibility(View.VISIBLE);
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
            this.activity.progressBar.setVisibility(View.GONE);
            // A null reason falls back to "Unable to open challenges".
            Toast.makeText(this.activity, reason == null ?
                    "Unable to open challenges" : reason, Toast.LENGTH_SHORT).show();
        }
    }
}
