/*
 * Answers of the backend for a screen: 3, a bulk bid; 6, the AI stats; 19, a password change.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.zenvetec.bbazjannkal777j.AiStatsActivity;
import com.zenvetec.bbazjannkal777j.Password;
import com.zenvetec.bbazjannkal777j.singledigitbulk;

import app.listeners.MainScreenCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import store.AppValues;

/**
 * One Retrofit callback serves three screens, chosen by action; screen must be the matching
 * activity, or the cast throws ClassCastException.
 */
public final class ApiCallback implements Callback<JsonObject> {
    public final int action;
    public final Object screen;

    public ApiCallback(int action, Object screen) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        JsonObject json = response.body();
        // Success needs a body whose status is exactly "success"; a null body counts as failure
        // and shows the fixed "Request failed" text.
        boolean ok = json != null && "success".equals(MainScreenCallback.text(json, "status"));
        String message = json == null ? "Request failed" : MainScreenCallback.text(json, "message");
        switch (action) {
            case 3:
                singledigitbulk bulk = (singledigitbulk) screen;
                bulk.loadingView.setVisibility(View.GONE);
                if (ok) {
                    // The wallet balance from the answer replaces the stored one before the
                    // amounts are cleared.
                    AppValues.put(bulk, "wallet", MainScreenCallback.text(json, "wallet"));
                    bulk.clearAmounts();
                }
                Toast.makeText(bulk, message, Toast.LENGTH_SHORT).show();
                return;
            case 6:
                AiStatsActivity stats = (AiStatsActivity) screen;
                stats.progressBar.setVisibility(View.GONE);
                if (!ok) {
                    AiStatsActivity.showMessage(stats, message);
                    return;
                }
                stats.adapter.setRows(json.getAsJsonArray("stats"));
                return;
            // Any other action, 19 included, is taken to be the password screen; its button is
            // enabled again whatever the outcome, and only success closes it.
            default:
                Password password = (Password) screen;
                password.progress.setVisibility(View.GONE);
                password.submitButton.setEnabled(true);
                Toast.makeText(password, message, Toast.LENGTH_SHORT).show();
                if (ok) password.finish();
        }
    }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        // A transport failure is replayed as a success with a null body, so each screen hides its
        // progress and shows "Request failed" by the same path as a refused answer.
        onResponse(call, Response.success(null));
    }
}
