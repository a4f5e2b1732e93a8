/*
 * Shows challenges in three tabs (available, joined, history) and loads each tab's list from a
 * server through an authenticated request path. onCreate binds the views, hands clicks to helper
 * listener classes by numeric code, styles the tabs and ends by calling login(). requestApi and
 * postApi share the loggedIn and loggingIn flags with login() and handleAuthError: they send
 * nothing while the session is missing and start a login instead. onResume and onPause schedule
 * and remove refreshTask on a main-thread handler. Static helpers format coin amounts, load
 * avatars and build the cancel dialog, and updateWallet copies a new balance into every
 * preferences file that already holds a wallet key.
 */
package com.zenvetec.bbazjannkal777j;

import anim.AnimUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import support.HostActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Consumer;

import org.json.JSONObject;

import anim.ViewAction;

import session.SessionHelper;
import session.SessionStore;

import app.listeners.AnimatedRunnable;
import app.listeners.ApiRequest;
import app.listeners.CancelClickListener;
import app.listeners.ChallengeCallback;
import app.listeners.ChallengeClick;
import app.listeners.ChallengeItem;
import app.listeners.ChallengeListCallback;
import app.listeners.ContentAdapter;
import app.listeners.DismissListener;
import app.listeners.ImageLoadCallback;
import app.listeners.ResponseCallback;
import app.listeners.ServerList;
import app.listeners.SharedPrefsFilter;
import app.listeners.ShowListener;
import app.listeners.Translator;
import callbacks.ErrorListener;
import insets.SystemBarsPadding;
import network.ServerUrls;
import network.TrackedRequestQueue;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import store.AppValues;
import tasks.RefreshRunnable;

public class ChallengeActivity extends HostActivity {

    public TextView walletText;

    /**
     * Set from SessionHelper in onCreate and used by loadAvatar, requestApi and postApi; it is
     * null before onCreate, which is why onDestroy checks it.
     */
    public TrackedRequestQueue requestQueue;
    /**
     * Bound to the main looper so refreshTask runs on the UI thread; onPause removes only
     * refreshTask, while onDestroy removes every callback and message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyText;
    public TextView subtitleText, titleText;
    public LinearLayout historyContainer;
    /**
     * Posted 4000 ms after each onResume that finds a valid session, and removed in onPause and at
     * the start of onResume.
     */
    public final RefreshRunnable refreshTask = new RefreshRunnable(24, this);

    public final ArrayList<ChallengeItem> items = new ArrayList<>();
    /**
     * 0 means available, 1 joined and 2 history; loadChallenges treats every value except 2 as a
     * list tab, while updateTabs treats every value except 0 and 1 as history.
     */
    public int tabIndex = TAB_AVAILABLE;
    /**
     * Replaced by updateWallet; showInsufficientDialog reads the stored wallet value only when
     * this is empty.
     */
    public String walletBalance = "0";
    public View cardView;

    public static final int TAB_AVAILABLE = 0;

    public TextView labelOne, labelTwo, labelThree;
    public TextView coinsText;
    public View availableContainer, listContainer, headerContainer;
    public Button availableTab;
    public Button joinedTab;
    public Button historyTab;
    public ContentAdapter adapter;

    /**
     * The two colour pairs are swapped between states, so an inactive button's text uses the
     * active background colour.
     */
    public static void styleButton(Button button, boolean active) {
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(active ? "#07152C" : "#E7ECF3")));
        button.setTextColor(Color.parseColor(active ? "#FFFFFF" : "#07152C"));
    }

    /**
     * Static and given the activity explicitly; the body text depends only on whether item.status
     * equals "joined", and every other status gets the open-challenge wording.
     */
    public static void showCancelDialog(ChallengeActivity activity, ChallengeItem item) {

        View root = activity.getLayoutInflater().inflate(R.layout.dialog_challenge_cancel, null, false);
        TextView title = root.findViewById(R.id.cancel_title);
        TextView body = root.findViewById(R.id.cancel_body);
        Button keep = root.findViewById(R.id.keep_button);
        Button cancelBtn = root.findViewById(R.id.cancel_button);

        title.setText(Translator.translate("Cancel Challenge"));
        if ("joined".equals(item.status)) {
            body.setText(Translator.translate("The challenge is joined. If the waiting timeout has finished, you can cancel it and move it to History."));
        } else {
            body.setText(Translator.translate("Remove this open challenge and move it to History?"));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(root);
        AlertDialog dialog = builder.create();

        // The window can be null before the dialog is shown; a transparent background lets the
        // inflated layout's own shape show through.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        keep.setOnClickListener(new DismissListener(dialog, 2));

        // The cancel listener receives the item, its own button, the dialog and the body text
        // view, so it can update them while the cancel is handled.
        cancelBtn.setOnClickListener(new CancelClickListener(activity, item, cancelBtn, dialog, body, 1));

        dialog.setOnShowListener(new ShowListener(activity, dialog, root, 2));
        dialog.show();
    }

    /**
     * A null or empty url sets the placeholder and sends no request; otherwise one image request
     * is built with 500 by 500 limits and ImageLoadCallback codes 0 and 1 on the same view.
     */
    public static void loadAvatar(ChallengeActivity activity, CircleImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ic_profile_placeholder);
            return;
        }

        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        Bitmap.Config config = Bitmap.Config.RGB_565;
        activity.requestQueue.add(new ImageRequest(
                url,
                new ImageLoadCallback(imageView, 0),
                500,
                500,
                scaleType,
                config,
                new ImageLoadCallback(imageView, 1)
        ));
    }

    /**
     * Ids of zero or below are ignored, so entries without a user open nothing.
     */
    public static void openProfile(ChallengeActivity activity, long uid) {
        if (uid <= 0) {
            return;
        }
        activity.startActivity(new Intent(activity, SocialProfileActivity.class)
                .putExtra("user_id", uid));
    }

    /**
     * Drops every non-digit, including signs and separators, then groups by thousands; for
     * example, "001234567" becomes "1234567", and then "1,234,567". Null input and input with no
     * digits both return "0".
     */
    public static String formatCoins(String value) {
        String digits = value == null ? "0" : value.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return "0";
        }

        // The lookahead keeps the last digit, so "000" becomes "0" and not an empty string.
        digits = digits.replaceFirst("^0+(?!$)", "");

        StringBuilder formatted = new StringBuilder();

        // When the length is a multiple of three, the first group is a full three digits, so
        // "123456" gives "123,456" with no leading comma.
        int firstPart = digits.length() % 3;

        if (firstPart == 0) {
            firstPart = 3;
        }

        formatted.append(digits, 0, firstPart);

        // After the first group, the remaining length is a multiple of three, so i + 3 never
        // passes the end of digits.
        for (int i = firstPart; i < digits.length(); i += 3) {
            formatted.append(',')
                    .append(digits, i, i + 3);
        }

        return formatted.toString();
    }

    /**
     * login() sets loggingIn to true and loggedIn to false; handleAuthError sets loggedIn to
     * false; every request path checks both flags before sending.
     */
    public boolean loggedIn = false;
    public boolean loggingIn = false;

    /**
     * Appends path to the base URL of the stored server. Without a session it returns silently,
     * success is never called, and at most one login is started.
     */
    public final void requestApi(String path, java.util.function.Consumer<JSONObject> success) {
        if (!loggedIn || TextUtils.isEmpty(SessionStore.getToken(this))) {
            if (!loggingIn) {
                login();
            }
            return;
        }

        // Any stored index outside 0 to 3, such as 4 or -1, falls back to server 0.
        int serverIndex = getSharedPreferences("ratan_v17_social", MODE_PRIVATE).getInt("auth_server_index", 0);
        // Fall back to the first server when the stored index is out of range
        int index = serverIndex < 0 || serverIndex >= 4 ? 0 : serverIndex;
        String[] servers = ServerList.servers;
        String url = ServerUrls.baseUrl(index) + path;

        // success runs through ResponseCallback code 0; failures go to ChallengeCallback.
        requestQueue.add(new ApiRequest(
                this,
                url,
                new ResponseCallback(success, 0),
                new ChallengeCallback(this)
        ));
    }

    /**
     * The status code is read from error.networkResponse, or 0 when error or its response is null.
     * Only 401 is handled: the whole "ratan_v17_social" file is cleared, auth_server_index
     * included, so later requests use server 0. The method returns true only in that case.
     */
    public final boolean handleAuthError(VolleyError error) {
        int code = error != null && error.networkResponse != null ? error.networkResponse.statusCode : 0;
        if (code == 401) {
            loggedIn = false;
            getSharedPreferences("ratan_v17_social", MODE_PRIVATE).edit().clear().apply();
            if (!loggingIn) {
                login();
            }
            return true;
        }
        return false;
    }

    public final void loadChallenges() {
        // The available and joined tabs both request action=list; the ChallengeListCallback code,
        // 0 or 2, is the only difference passed along with history.
        if (tabIndex != 2) {
            progressBar.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            requestApi("user/challenges.php?action=list", new ChallengeListCallback(this, 0));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            requestApi("user/challenges.php?action=history", new ChallengeListCallback(this, 2));
        }
    }


    /**
     * Ids of zero or below are ignored and no game screen starts.
     */
    public final void openGame(long id) {
        if (id <= 0) return;
        startActivity(new Intent(this, ChallengeGameActivity.class).putExtra("challenge_id", id));
    }



    /**
     * Unlike requestApi, a missing session also shows a toast here, because the user started the
     * action. The JSON body always goes to the fixed user/challenges.php endpoint.
     */
    public final void postApi(java.util.function.Consumer<JSONObject> success, JSONObject body) {
        if (!loggedIn || TextUtils.isEmpty(SessionStore.getToken(this))) {
            if (!loggingIn) login();
            Toast.makeText(this, "Session is refreshing. Please try again.", Toast.LENGTH_SHORT).show();
            return;
        }

        int serverIndex = getSharedPreferences("ratan_v17_social", MODE_PRIVATE).getInt("auth_server_index", 0);
        // Fall back to the first server when the stored index is out of range
        int index = serverIndex >= 0 && serverIndex < 4 ? serverIndex : 0;
        String[] servers = ServerList.servers;
        String url = ServerUrls.baseUrl(index) + "user/challenges.php";
        // The error listener gets the same success consumer as the response callback.
        requestQueue.add(new ApiRequest(this, url, body, new ResponseCallback(success, 1), new ErrorListener(7, this, success)));
    }



    /**
     * Shrinks the view to 94% and moves it down 2 dp over 80 ms; for example, a density of 2.75
     * gives round(5.5) = 6 px. ViewAction code 3 runs when the animation ends.
     */
    public final void animatePress(View view) {
        if (view == null) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        view.animate()
                .scaleX(0.94f)
                .scaleY(0.94f)
                .translationY(Math.round(2 * d))
                .setDuration(80)
                .withEndAction(new ViewAction(view, 3))
                .start();
    }

    public final void showInsufficientDialog(String required) {
        View root = getLayoutInflater().inflate(R.layout.dialog_insufficient_coins, null, false);
        TextView title = root.findViewById(R.id.insuf_title);
        TextView wallet = root.findViewById(R.id.wallet_coins);
        TextView req = root.findViewById(R.id.required_coins);
        Button close = root.findViewById(R.id.insuf_close);

        // The wallet value comes from walletBalance, then from AppValues.get(this, "wallet"), then "0";
        // the required amount also becomes "0" when empty. Both are shown through formatCoins.
        String wb = TextUtils.isEmpty(walletBalance) ? AppValues.get(this, "wallet") : walletBalance;
        String rc = required;

        if (TextUtils.isEmpty(wb)) {
            wb = "0";
        }
        if (TextUtils.isEmpty(rc)) {
            rc = "0";
        }

        title.setText(Translator.translate("You need more Challenge Coins to continue."));
        wallet.setText(Translator.translate("WALLET\n") + formatCoins(wb));
        req.setText(Translator.translate("REQUIRED\n") + formatCoins(rc));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(root);
        builder.setCancelable(false);
        AlertDialog d = builder.create();
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        close.setOnClickListener(new DismissListener(d, 3));
        d.setOnShowListener(new ShowListener(this, d, root, 3));
        d.show();
    }

    /**
     * The history container is shown only on tab 2, where it replaces the available container. The
     * list and header are always made visible.
     */
    public final void updateTabs() {

        styleButton(availableTab, tabIndex == 0);
        styleButton(joinedTab, tabIndex == 1);
        styleButton(historyTab, tabIndex == 2);

        boolean isHist = tabIndex == 2;

        historyContainer.setVisibility(isHist ? View.VISIBLE : View.GONE);
        availableContainer.setVisibility(isHist ? View.GONE : View.VISIBLE);
        listContainer.setVisibility(View.VISIBLE);
        headerContainer.setVisibility(View.VISIBLE);

        if (tabIndex == TAB_AVAILABLE) {
            titleText.setText(Translator.translate("Available Challenges"));
            emptyText.setText(Translator.translate("No available challenges"));
        } else if (tabIndex == 1) {
            titleText.setText(Translator.translate("Your Joined Challenges"));
            emptyText.setText(Translator.translate("You have no joined challenges"));
        } else {
            titleText.setText(Translator.translate("Your Challenge History"));
            emptyText.setText(Translator.translate("No completed challenges yet"));
        }
    }

    /**
     * setContentView must come before the findViewById calls, and requestQueue must be set before
     * login() and any request.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        setContentView(R.layout.activity_challenge);
        SystemBarsPadding.apply(this, findViewById(R.id.styled_root));
        getWindow().setStatusBarColor(Color.parseColor("#07152C"));
        getWindow().setNavigationBarColor(Color.BLACK);

        requestQueue = SessionHelper.getRequestQueue(getApplicationContext());
        swipeRefresh = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress_bar);
        emptyText = findViewById(R.id.empty_text);

        subtitleText = findViewById(R.id.subtitle_text);

        titleText = findViewById(R.id.title_text);
        historyContainer = findViewById(R.id.history_container);
        labelOne = findViewById(R.id.history_label_one);
        labelTwo = findViewById(R.id.history_label_two);
        labelThree = findViewById(R.id.history_label_three);
        availableContainer = findViewById(R.id.available_container);
        listContainer = findViewById(R.id.list_card);
        headerContainer = findViewById(R.id.header_card);
        cardView = findViewById(R.id.card_view);
        availableTab = findViewById(R.id.pending_tab);
        joinedTab = findViewById(R.id.active_tab);
        historyTab = findViewById(R.id.won_tab);
        walletText = findViewById(R.id.wallet_balance);
        coinsText = findViewById(R.id.challenge_coins_text);
        // The first balance shown is the stored wallet value, or "0" if it is empty, until
        // updateWallet replaces it.
        if (walletText != null) {
            TextView txt = walletText;
            String wallet = AppValues.get(this, "wallet");
            if (TextUtils.isEmpty(wallet)) {
                wallet = "0";
            }
            txt.setText(Translator.translate("\u25cf ") + wallet);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContentAdapter(this, 0);
        recyclerView.setAdapter(adapter);

        // Listener codes decide the action: the back button uses 2, the containers use 3 to 5, and
        // the tabs use 6, 0 and 1.
        findViewById(R.id.back_button).setOnClickListener(new ChallengeClick(this, 2));
        availableContainer.setOnClickListener(new ChallengeClick(this, 3));
        listContainer.setOnClickListener(new ChallengeClick(this, 4));
        headerContainer.setOnClickListener(new ChallengeClick(this, 5));

        // Entrance animation: the card starts transparent, 22 dp lower and at 96% scale, then
        // returns to rest over 480 ms.
        if (cardView != null) {
            float d = getResources().getDisplayMetrics().density;
            cardView.setAlpha(0f);
            cardView.setTranslationY(Math.round(22 * d));
            cardView.setScaleX(0.96f);
            cardView.setScaleY(0.96f);
            AnimUtils.startOvershoot(0.85f, cardView.animate()
                    .alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
                    .setDuration(480));
        }

        availableTab.setOnClickListener(new ChallengeClick(this, 6));
        joinedTab.setOnClickListener(new ChallengeClick(this, 0));
        historyTab.setOnClickListener(new ChallengeClick(this, 1));

        // Tabs are styled before login() so the correct tab looks selected before any data
        // arrives.
        updateTabs();
        swipeRefresh.setOnRefreshListener(new ChallengeCallback(this));
        login();
    }

    @Override
    public final void onDestroy() {
        // Clearing the handler first stops a pending refreshTask from running after destroy.
        handler.removeCallbacksAndMessages(null);
        if (requestQueue != null) {
            HashSet<com.android.volley.Request<?>> currentRequests = requestQueue.currentRequests;
            // Cancel every request still in flight
            synchronized (currentRequests) {
                // The request set is iterated inside a lock on the same set object.
                for (com.android.volley.Request<?> request : new ArrayList<>(requestQueue.currentRequests)) {
                    request.cancel();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    /**
     * Removing refreshTask before posting it keeps only one copy pending. Because onCreate has
     * already started login(), loggingIn stops a second login here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        handler.removeCallbacks(refreshTask);
        if (loggedIn && !TextUtils.isEmpty(SessionStore.getToken(this))) {
            loadChallenges();
            handler.postDelayed(refreshTask, 4000);
        } else if (!loggingIn) {
            login();
        }
    }

    public final void animateThen(View view, Runnable then) {
        View root = findViewById(R.id.styled_root);
        // If any of the needed views is missing, then runs at once and synchronously; otherwise
        // AnimatedRunnable is posted to root and runs after the current layout pass.
        if (root == null || coinsText == null || walletText == null) {
            then.run();
            return;
        }
        root.post(new AnimatedRunnable(this, root, view, then, 0));
    }

    public final void updateWallet(JSONObject json) {
        // Returns when the response has no wallet_balance key, so a partial response leaves the
        // current balance as it is.
        if (json == null || walletText == null || !json.has("wallet_balance")) {
            return;
        }
        String wallet = json.optString("wallet_balance", "0").trim();
        if (TextUtils.isEmpty(wallet)) {
            wallet = "0";
        }
        walletBalance = wallet;
        walletText.setText(Translator.translate("\u25cf ") + wallet);
        if (!TextUtils.isEmpty(wallet)) {
            try {
                // Android stores each preferences file as name.xml in shared_prefs, so dropping
                // the last four characters gives the name to open. Only files that already contain
                // a "wallet" key are written.
                File prefsDir = new File(getApplicationInfo().dataDir, "shared_prefs");
                File[] prefFiles = prefsDir.listFiles(new SharedPrefsFilter(0));
                if (prefFiles != null) {
                    for (File prefFile : prefFiles) {
                        String name = prefFile.getName();
                        SharedPreferences shared = getSharedPreferences(name.substring(0, name.length() - 4), MODE_PRIVATE);
                        if (shared.contains("wallet")) {
                            shared.edit().putString("wallet", wallet).apply();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns while a login is running. If USERNAME or TOKEN is empty, it shows a toast and leaves
     * loggingIn false, so a later call can try again.
     */
    public final void login() {
        if (loggingIn) {
            return;
        }

        String username = AppValues.get(this, "USERNAME");
        String token = AppValues.get(this, "TOKEN");

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token)) {
            loggedIn = false;
            Toast.makeText(this, "Please login again", Toast.LENGTH_SHORT).show();
            return;
        }

        loggingIn = true;
        loggedIn = false;
        // The progress bar is shown for the whole login; the username is passed twice, and the
        // result goes to ChallengeCallback.
        progressBar.setVisibility(View.VISIBLE);

        SessionHelper.login(this, username, token, username,
                new ChallengeCallback(this));
    }
}
