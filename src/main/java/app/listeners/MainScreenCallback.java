/*
 * 0: the dashboard's answer: balance, bid limits and the games list, or the server's message;
 * 1: the payment settings, kept for the add-points screens, which it then opens.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvetec.bbazjannkal777j.AddPoint;
import com.zenvetec.bbazjannkal777j.Login;
import com.zenvetec.bbazjannkal777j.Main_Screen;
import com.zenvetec.bbazjannkal777j.R;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import store.AppValues;

/**
 * A Retrofit callback shared by two requests: action 1 handles the payment settings and any other
 * value handles the dashboard.
 */
public final class MainScreenCallback implements Callback<JsonObject> {
    public final Main_Screen screen;
    public final int action;

    public MainScreenCallback(Main_Screen screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    /** A string value of the answer, or "" when it has none. */
    public static String text(JsonObject json, String key) {
        // Example: a key that is absent or JSON null gives "". A nested object as the value makes
        // getAsString throw.
        JsonElement value = json == null ? null : json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Keeps each value of the object under its key. */
    private void store(JsonObject values) {
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            // Each value must be a primitive, because an object or a JSON-null value makes
            // getAsString throw.
            AppValues.put(screen, entry.getKey(), entry.getValue().getAsString());
        }
    }

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        JsonObject json = response.body();
        // The payment-settings branch never touches the dashboard's loading flag or views.
        if (action == 1) {
            // A null body, which Retrofit gives for non-2xx replies, shows a fixed toast; a
            // refused answer shows the server's message.
            if (json == null || !"success".equals(text(json, "status"))) {
                Toast.makeText(screen, json == null ? "Unable to load payment settings" : text(json, "message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // settings must be present and an object here, or the storing step fails.
            store(json.getAsJsonObject("settings"));
            // The add-points screen opens only after the settings are stored, so they are there
            // when it starts.
            screen.startActivity(new Intent(screen, AddPoint.class));
            return;
        }
        // The loading flag is cleared on every dashboard outcome, success or error, and onFailure
        // clears it too.
        screen.dashboardLoading = false;
        finishLoading();
        if (json == null || !"success".equals(text(json, "status"))) {
            // A 401 reply has a null body and so arrives here. The token is blanked, and the
            // cleared task keeps Back from returning to the dashboard.
            if (response.code() == 401) {
                AppValues.put(screen, "TOKEN", "");
                screen.startActivity(new Intent(screen, Login.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                screen.finish();
                return;
            }
            showError(json == null ? "Unable to load the dashboard" : text(json, "message"));
            return;
        }
        // The three values are kept as strings; a missing key stores "".
        for (String key : new String[]{"wallet", "MB", "MAB"}) AppValues.put(screen, key, text(json, key));
        // The texts that the simple screens show (rates, timetable, charts, histories) come with it.
        if (json.has("texts")) store(json.getAsJsonObject("texts"));
        screen.pendingValue = text(json, "pending_requests");
        ((TextView) screen.findViewById(R.id.tvBalance)).setText(text(json, "wallet"));
        // Only the greeting prefix is translated; the name is appended as given.
        screen.titleText.setText(Translator.translate("Welcome, ") + text(json, "name"));
        screen.subtitleText.setText(text(json, "notice"));
        screen.statusText.setText(text(json, "message"));
        // On success the status line shows the server's message and the empty state is hidden.
        screen.statusText.setVisibility(View.VISIBLE);
        screen.emptyState.setVisibility(View.GONE);
        // bidd opened without a game offers the same games.
        if (json.has("games")) AppValues.put(screen, "games", json.getAsJsonArray("games").toString());
        // A missing games key passes null, which the adapter turns into an empty list. Each
        // refresh replaces the adapter.
        screen.recyclerView.setAdapter(new GameListAdapter(screen, json.getAsJsonArray("games")));
    }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        if (action == 1) {
            Toast.makeText(screen, "Unable to load payment settings", Toast.LENGTH_SHORT).show();
            return;
        }
        screen.dashboardLoading = false;
        finishLoading();
        // When no answer arrives at all, a translated fixed text goes to the status and empty
        // views.
        showError(Translator.translate("Connection problem"));
    }

    private void finishLoading() {
        if (screen.swipeRefresh != null) screen.swipeRefresh.setRefreshing(false);
        // Both views may be missing from the screen, hence the null checks; dashboardLayout is
        // hidden on every outcome.
        if (screen.dashboardLayout != null) screen.dashboardLayout.setVisibility(View.GONE);
    }

    private void showError(String message) {
        screen.statusText.setText(message);
        screen.statusText.setVisibility(View.VISIBLE);
        screen.emptyState.setVisibility(View.VISIBLE);
        // txtEmpty is looked up on each call and may be missing from the layout.
        TextView emptyText = screen.findViewById(R.id.txtEmpty);
        if (emptyText != null) emptyText.setText(message);
    }
}
