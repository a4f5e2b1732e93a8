/*
 * One object answers three callbacks of the main screen and works on its fields. A pull-to-refresh
 * clears dashboardLoading and reloads the dashboard. A finished token fetch caches its result. A
 * profile sync stores "true" or "false" under PROFILE_SYNCED and starts SupportRealtimeService
 * only on success.
 */
package app.listeners;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zenvetec.bbazjannkal777j.Main_Screen;
import com.zenvetec.bbazjannkal777j.SupportRealtimeService;

import store.AppValues;
import store.TokenCache;

/**
 * Pull-to-refresh reloads the dashboard; a new messaging token is kept; a profile sync ends, and
 * once it succeeds the realtime service polls for messages.
 */
public final class MainScreenListener implements SwipeRefreshLayout.OnRefreshListener, OnCompleteListener<String>, SyncResultCallback {
    public final Main_Screen screen;

    public MainScreenListener(Main_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onRefresh() {
        screen.dashboardLoading = false;
        screen.loadDashboard();
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // A failed fetch or a null token leaves the cached token as it was.
        if (task.isSuccessful() && task.getResult() != null) TokenCache.put(screen.getApplicationContext(), task.getResult());
    }

    @Override
    public void onSyncResult(String message, boolean success) {
        AppValues.put(screen, "PROFILE_SYNCED", String.valueOf(success));
        if (success) screen.startService(new Intent(screen, SupportRealtimeService.class));
    }
}
