/*
 * What the social lists share: a session on the backend for the stored login, then one list that
 * a user/*.php call answers, shown through ContentAdapter.
 */
package com.zenvetec.bbazjannkal777j;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageRequest;

import org.json.JSONObject;

import app.listeners.ApiRequest;
import app.listeners.ContentAdapter;
import app.listeners.Translator;
import network.ServerUrls;
import network.TrackedRequestQueue;
import session.SessionHelper;
import session.SessionStore;
import store.AppValues;
import support.HostActivity;

/**
 * Subclasses give the title, endpoint, adapter type and parser; onCreate logs in first, and only a
 * successful login calls load(), so no list request is sent without a session.
 */
public abstract class SocialListScreen extends HostActivity {
    public TrackedRequestQueue requestQueue;
    public ContentAdapter adapter;
    public TextView emptyText;

    /**
     * Passed through Translator before it is shown.
     */
    protected abstract String title();

    /**
     * Appended directly to the base URL with no separator added, e.g. "user/inbox.php" after
     * ServerUrls.baseUrl(index).
     */
    protected abstract String path();

    protected abstract int adapterType();

    /** Takes the list out of the answer; returns whether it holds any row. */
    protected abstract boolean fill(JSONObject json);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_list);
        ((TextView) findViewById(R.id.socialTitle)).setText(Translator.translate(title()));
        emptyText = findViewById(R.id.socialEmpty);
        findViewById(R.id.socialBack).setOnClickListener(v -> finish());
        requestQueue = SessionHelper.getRequestQueue(getApplicationContext());
        RecyclerView list = findViewById(R.id.socialList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContentAdapter(this, adapterType());
        list.setAdapter(adapter);
        // The stored user name is passed both as the login name and as the last login argument.
        String username = AppValues.get(this, "USERNAME");
        SessionHelper.login(this, username, AppValues.get(this, "TOKEN"), username, (reason, success) -> {
            if (success) load();
            else showEmpty(reason);
        });
    }

    /**
     * Final, so every list keeps this order: an answer without ok true shows the server's error,
     * otherwise fill() runs, the adapter is told, and the empty text is hidden or shown.
     */
    public final void load() {
        // The server index falls back to 0 when none was stored.
        int index = SessionStore.prefs(this).getInt("auth_server_index", 0);
        requestQueue.add(new ApiRequest(this, ServerUrls.baseUrl(index) + path(), json -> {
            if (!json.optBoolean("ok")) {
                showEmpty(json.optString("error", "Unable to load"));
                return;
            }
            boolean any = fill(json);
            // Notified even when fill found nothing, so rows left over from an earlier load
            // disappear.
            adapter.notifyDataSetChanged();
            if (any) emptyText.setVisibility(View.GONE);
            else showEmpty("Nothing here yet");
        }, error -> showEmpty("Connection problem")));
    }

    private void showEmpty(String message) {
        // A null message shows as an empty text instead of reaching Translator as null.
        emptyText.setText(Translator.translate(message == null ? "" : message));
        emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty URL sets the placeholder and sends no request.
     */
    public final void loadAvatar(de.hdodenhof.circleimageview.CircleImageView view, String url) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(R.drawable.ic_profile_placeholder);
            return;
        }
        // Volley decodes the image to at most 300 by 300 pixels in RGB_565; the ImageLoadCallback
        // with 0 receives the bitmap and the one with 1 receives the error, following
        // ImageRequest's argument order.
        requestQueue.add(new ImageRequest(url, new app.listeners.ImageLoadCallback(view, 0), 300, 300, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new app.listeners.ImageLoadCallback(view, 1)));
    }
}
