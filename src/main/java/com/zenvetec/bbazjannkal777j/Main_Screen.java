/*
 * Main dashboard activity of the app. onCreate sets up the window and system bars, creates the
 * notification channel, finds the views, runs staggered entrance animations, installs the toolbar
 * and drawer toggle, wires click listeners and may show a one-time welcome dialog. onResume posts
 * mainTask at once and periodicTask after 60 s on two main-looper handlers; onPause cancels both
 * and onDestroy clears them and stops the background executor. onResume and onNewIntent reload the
 * dashboard through loadDashboard when a REFRESH_WALLET extra is present, and onResume also does
 * so when the last load is older than 15 s. loadDashboard sends the stored credentials to the
 * backend, or sends the user to Login when they are missing. The profile photo is read from a
 * stored URI or file path, and a newly picked image is handed to a single-thread executor.
 */
package com.zenvetec.bbazjannkal777j;

import tasks.TaskRunnable;

import keyboard.KeyboardController;

import insets.LegacyInsetsController;
import insets.Api26InsetsController;
import insets.Api30InsetsController;
import insets.Api35InsetsController;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import clicks.ItemClickListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvetec.bbazjannkal777j.api.api;
import com.zenvetec.bbazjannkal777j.model.Basic_SendData;

import support.ActionBarDelegate;
import support.DecorActionBar;
import support.DrawerToggle;
import support.HostActivity;
import support.ToggleDelegate;
import support.ToolbarBar;

import util.AppUtils;

import graphics.ArrowDrawable;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ui.SystemUiHelper;

import store.TokenCache;

import anim.AnimUtils;
import anim.ViewRunnable;

import drawer.DrawerStateListener;

import app.listeners.BaseActionBar;
import app.listeners.DialogButtonListener;
import app.listeners.DialogClickListener;
import app.listeners.DrawerNavClickListener;
import app.listeners.MainScreenCallback;
import app.listeners.MainScreenClickHandler;
import app.listeners.MainScreenListener;
import app.listeners.MainScreenTask;
import app.listeners.NotificationHelper;
import app.listeners.TouchScaleListener;
import app.listeners.Translator;

import network.ApiClientHolder;
import store.AppValues;

/**
 * Hosts the dashboard; every listener created here gets this instance so that it can reach the
 * public view fields and methods below.
 */
public class Main_Screen extends HostActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Public so that the listeners and callbacks built with this activity can read and update
     * these views directly.
     */
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout dashboardLayout, emptyState, overlayLayout;
    public TextView titleText, subtitleText, supportButton, notificationToggle;
    public AppCompatButton retryButton;
    public ImageView loadingSpinner;
    public TextView statusText;
    /**
     * Built in onCreate and restarted on statusText in onResume whenever that view is visible.
     */
    public AlphaAnimation fadeAnimation;

    /**
     * Runs mainTask; onResume removes it before posting it, so at most one copy is queued.
     */
    public final Handler   mainHandler  = new Handler(Looper.getMainLooper());
    public final MainScreenTask mainTask = new MainScreenTask(this, 0);
    /**
     * A separate main-looper handler for periodicTask, so removing callbacks on one handler does
     * not touch the other handler's task.
     */
    public final Handler   delayHandler = new Handler(Looper.getMainLooper());
    public boolean         busy         = false;
    public final MainScreenTask periodicTask  = new MainScreenTask(this, 1);
    /**
     * A single worker thread, so background jobs such as picked-photo processing run one at a time
     * in the order submitted.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * onResume reloads the dashboard only when more than this many milliseconds have passed since
     * lastRefreshTime; for example, a resume 10 s after the last load skips the reload and one 20
     * s after it reloads.
     */
    private static final long REFRESH_THRESHOLD_MS = 15_000;
    /**
     * Starting at zero makes the first onResume always count as stale, so the dashboard loads on
     * first display.
     */
    public long    lastRefreshTime  = 0;
    public String  pendingValue     = null;
    /**
     * Set by loadDashboard before it sends its request; while it is true, later calls return at
     * once.
     */
    public boolean dashboardLoading = false;

    // ══════════════════════════════════════════════
    //  APP SIGNATURE VALIDATION
    // ══════════════════════════════════════════════

    public static boolean signaturesMatch(PackageInfo a, PackageInfo b) {
        // Compares the signer sets of two packages, with any exception turned into a false result.
        try {
            Signature[] sa, sb;
            // From API 28, signers come from signingInfo; older releases use the legacy signatures
            // array.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                if (a.signingInfo == null || b.signingInfo == null) return false;
                sa = a.signingInfo.getApkContentsSigners();
                sb = b.signingInfo.getApkContentsSigners();
            } else {
                sa = a.signatures;
                sb = b.signatures;
            }
            // Null arrays, a length mismatch or an empty signer list never count as a match.
            if (sa == null || sb == null || sa.length != sb.length) return false;
            if (sa.length == 0) return false;
            // Every signer of a needs a byte-equal signer somewhere in b. Because only the lengths
            // are compared and not the multiplicities, a = {X, X} and b = {X, Y} still pass.
            for (Signature x : sa) {
                boolean found = false;
                for (Signature y : sb) {
                    if (Arrays.equals(x.toByteArray(), y.toByteArray())) { found = true; break; }
                }
                if (!found) return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Turns a byte count into a short readable size with one decimal place.
     */
    public static String formatSize(long bytes) {
        // Below 1024 the raw count is kept, for example 500 gives "500 B"; negative values land
        // here too.
        if (bytes < 1024) return bytes + " B";
        double kb = bytes / 1024.0;
        // Locale.US keeps a dot as the decimal separator. For example, 1536 bytes gives 1.5 KB,
        // and 1048576 bytes gives kb = 1024, which fails this test and yields "1.0 MB".
        if (kb < 1024) return String.format(Locale.US, "%.1f KB", kb);
        return String.format(Locale.US, "%.1f MB", kb / 1024.0);
    }

    // ══════════════════════════════════════════════
    //  ANIMATION HELPERS
    // ══════════════════════════════════════════════

    public static void animateIn(View v, float translateYFrom, long delay, long duration) {
        // A null view is ignored, so callers can pass the result of findViewById without checking
        // it.
        if (v == null) return;
        // The view moves up from its offset into place after the given delay; onCreate staggers
        // these starts between 80 ms and 500 ms.
        AnimUtils.slideIn(v, 0f, translateYFrom, 1f, 0f)
                .setStartDelay(delay)
                .setDuration(duration)
                .setInterpolator(new DecelerateInterpolator(1.7f))
                .start();
    }

    /**
     * Gives press feedback by shrinking the view to 94% over 90 ms.
     */
    public static void animatePress(final View v) {
        if (v == null) return;
        // ViewRunnable with code 21 runs only after the shrink has finished.
        AnimUtils.scaleTo(v, 0.94f, 0.94f, 90)
                .withEndAction(new ViewRunnable(v, 21))
                .start();
    }

    /**
     * Requests POST_NOTIFICATIONS on Android 13 and later, when SystemUiHelper reports
     * notifications enabled and the permission is not yet granted.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (SystemUiHelper.isNotificationsEnabled(this)) {
                int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // Request code 100 is the value onRequestPermissionsResult checks.
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            100
                    );
                }
            }
        }
    }

    public final void saveSetting(String key, String value) {
        // Null values are dropped before they reach AppValues.put.
        if (value != null) {
            AppValues.put(this, key, value);
        }
    }

    /**
     * Sets the label, accessibility text and background of a toggle from a single read of the
     * notification state, so the three always agree.
     */
    public final void updateNotificationToggle(TextView toggle) {
        boolean enabled = SystemUiHelper.isNotificationsEnabled(this);

        toggle.setText(enabled ? "🔔 ON" : "🔕 OFF");
        toggle.setContentDescription(enabled ? "Turn all notifications off" : "Turn all notifications on");
        toggle.setBackgroundResource(enabled ? R.drawable.bg_notification_toggle_on : R.drawable.bg_notification_toggle_off);
    }

    // ══════════════════════════════════════════════
    //  LIFECYCLE
    // ══════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle sis) {
        // The layout must be set before any findViewById below can find the views.
        super.onCreate(sis);
        setContentView(R.layout.activity_main_screen);

        // Replaces translucent system bars with solid, drawn bar backgrounds so that the colours
        // set next take effect.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#05265E"));
        getWindow().setNavigationBarColor(Color.BLACK);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        KeyboardController controller = new KeyboardController(decorView);

        // Picks the insets controller by platform level: API 35 and above, API 30 and above, API
        // 26 and above, otherwise the legacy one. All four share the SystemUiHelper type.
        SystemUiHelper windowInsetsController =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                        ? new Api35InsetsController(window, controller)
                        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? new Api30InsetsController(window, controller)
                        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? new Api26InsetsController(window, controller)
                        : new LegacyInsetsController(window, controller);

        // Both flags are false, so bar icons are drawn light to stay visible on the dark bar
        // colours.
        windowInsetsController.setLightStatusBars(false);
        windowInsetsController.setLightNavigationBars(false);

        View root = findViewById(R.id.main);
        // Only the top padding is reset to zero; the left, right and bottom padding from the
        // layout are kept.
        if (root != null) {
            root.setPadding(
                    root.getPaddingLeft(),
                    0,
                    root.getPaddingRight(),
                    root.getPaddingBottom()
            );
        }

        // Runs after the earlier colour setup, so this status-bar colour replaces the one set
        // above; it also applies the stable layout flag to the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win;
            win = getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            win.setStatusBarColor(Color.parseColor("#04142F"));
        }

        ((TextView) findViewById(R.id.tvBalance)).setSelected(true);

        // ── FCM setup ──────────────────────────────
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later, a cached token is read, the cache is loaded from the
            // application context when the token is empty, and the app notification channel is
            // created.
            android.content.Context appCtx = getApplicationContext();
            String token = TokenCache.get();
            if (token.isEmpty())
                TokenCache.load(appCtx);
            SystemUiHelper.setupNotifications(this);

            NotificationChannel ch = NotificationHelper.createAppChannel();
            NotificationHelper.describeAppChannel(ch);
            NotificationManager mgr =
                    getSystemService(NotificationManager.class);
            // The channel is created only when the system service is available.
            if (mgr != null) mgr.createNotificationChannel(ch);
        }
        // Registered outside the version check, so this listener is attached on every API level.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(new MainScreenListener(this));
        // ──────────────────────────────────────────

        recyclerView = findViewById(R.id.recyclerItems);
        // These casts assume the layout holds views of exactly these types; a different type
        // throws ClassCastException here.
        swipeRefresh = findViewById(R.id.swipeRefresh);
        dashboardLayout = findViewById(R.id.dashboardLayout);
        statusText = findViewById(R.id.tvStatus);
        loadingSpinner = findViewById(R.id.imgLoading);
        emptyState = findViewById(R.id.emptyState);
        TextView emptyText = findViewById(R.id.txtEmpty);
        retryButton = findViewById(R.id.btnRetry);
        overlayLayout = findViewById(R.id.overlayLayout);

        titleText = findViewById(R.id.tvTitle);
        subtitleText = findViewById(R.id.tvSubtitle);

        supportButton = findViewById(R.id.supportButton);
        notificationToggle = findViewById(R.id.notificationToggle);

        ImageView img1 = findViewById(R.id.img1);
        ImageView img2 = findViewById(R.id.img2);
        ImageView img3 = findViewById(R.id.img3);
        ImageView img4 = findViewById(R.id.img4);
        ImageView img5 = findViewById(R.id.img5);
        ImageView img6 = findViewById(R.id.img6);
        ImageView img7 = findViewById(R.id.img7);

        // The overlay starts hidden, is raised in z-order and given elevation 50 so that it draws
        // above its siblings when it is shown later.
        overlayLayout.setVisibility(View.GONE);
        overlayLayout.bringToFront();
        overlayLayout.setElevation(50);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(lm);
        // Item count changes may resize the list, and eight off-screen item views are kept ready
        // for reuse.
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemViewCacheSize(8);
        // Nested scrolling, focus and overscroll glow are turned off for the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Pull-to-refresh is handled by a MainScreenListener tied to this activity.
        swipeRefresh.setOnRefreshListener(new MainScreenListener(this));

        // Each MainScreenClickHandler gets this activity and a distinct integer code; codes 0 to 9
        // are used across onCreate.
        retryButton.setOnClickListener(new MainScreenClickHandler(this, 3));
        supportButton.setOnClickListener(new MainScreenClickHandler(this, 4));

        notificationToggle.setOnClickListener(new MainScreenClickHandler(this, 5));

        // ── Profile photo click ─────────────────
        ImageView profileAvatar = findViewById(R.id.imgProfileAvatar);
        View drawerProfileContainer = findViewById(R.id.drawerProfileContainer);
        // One handler instance is shared, so tapping the avatar or the drawer profile area sets
        // off the same handler.
        MainScreenClickHandler profileClick = new MainScreenClickHandler(this, 6);

        if (profileAvatar != null) profileAvatar.setOnClickListener(profileClick);
        if (drawerProfileContainer != null) drawerProfileContainer.setOnClickListener(profileClick);

        // Shows the saved profile photo at startup; onResume calls it again.
        loadProfilePhoto();

        // Dims from 72% to full opacity over 320 ms, then plays once in reverse, so one run lasts
        // about 640 ms.
        fadeAnimation = new AlphaAnimation(0.72f, 1.0f);
        fadeAnimation.setDuration(320);
        fadeAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        fadeAnimation.setRepeatCount(1);

        // Only a visible status text is animated; onResume applies the same condition.
        if (statusText != null && statusText.getVisibility() == View.VISIBLE) {
            statusText.startAnimation(fadeAnimation);
        }

        if (loadingSpinner != null) {
            // A single full turn around the view's centre over 2 s, with no repeat.
            RotateAnimation spinAnim = new RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            spinAnim.setDuration(2000);
            spinAnim.setInterpolator(new LinearInterpolator());
            spinAnim.setRepeatCount(0);
            loadingSpinner.startAnimation(spinAnim);
        }

        View viewHome          = findViewById(R.id.viewHome);
        View cardBalance       = findViewById(R.id.cardBalance);
        View btnSuccessSoul    = findViewById(R.id.btnSuccessSoul);
        View btnSendMoney      = findViewById(R.id.btnSendMoney);
        View btnRequestMoney   = findViewById(R.id.btnRequestMoney);
        View headerLayout      = findViewById(R.id.headerLayout);
        View recyclerItems     = findViewById(R.id.recyclerItems);
        // These views may be absent, so each use below checks for null or goes through animateIn,
        // which does.
        View contentPanel      = findViewById(2131297079);
        View btnProfile        = findViewById(R.id.btnProfile);

        if (viewHome != null) {
            // The home view fades in from fully transparent over 300 ms.
            viewHome.setAlpha(0f);
            viewHome.animate().alpha(1f).setDuration(300).start();
        }
        // Staggered entrances: the balance card slides down from -16 px at 80 ms, then the other
        // blocks slide up from below, starting between 150 ms and 500 ms.
        animateIn(cardBalance,     -16f,  80L, 420L);
        animateIn(btnSendMoney,     48f, 150L, 470L);
        animateIn(btnRequestMoney,  42f, 250L, 450L);
        animateIn(headerLayout,     34f, 340L, 430L);
        animateIn(recyclerItems,    55f, 410L, 480L);
        animateIn(contentPanel,     44f, 500L, 450L);

        if (btnSendMoney != null) {
            // The send button starts at 96.5% scale and springs to full size after 180 ms with an
            // overshoot factor of 0.55.
            btnSendMoney.setScaleX(0.965f); btnSendMoney.setScaleY(0.965f);
            AnimUtils.startOvershoot(0.55f,
                    btnSendMoney.animate()
                            .scaleX(1f).scaleY(1f).setStartDelay(180).setDuration(500));
        }
        if (btnProfile != null) {
            // The profile button starts invisible at 55% scale and pops in at 580 ms with a
            // stronger overshoot of 1.15.
            btnProfile.setAlpha(0f); btnProfile.setScaleX(0.55f); btnProfile.setScaleY(0.55f);
            AnimUtils.startOvershoot(1.15f,
                    btnProfile.animate()
                            .alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(580).setDuration(500));
        }

        View tabHome = findViewById(R.id.tabHome);
        // The bottom tabs get ViewRunnable code 22 at 120 ms intervals (820, 940, 1060 and 1180
        // ms), then btnSuccessSoul gets TaskRunnable code 19 at 1250 ms.
        if (tabHome != null) tabHome.postDelayed(new ViewRunnable(tabHome, 22), 820);
        View tabTransactions = findViewById(R.id.tabTransactions);
        if (tabTransactions != null) tabTransactions.postDelayed(new ViewRunnable(tabTransactions, 22), 940);
        View tabWallet = findViewById(R.id.tabWallet);
        if (tabWallet != null) tabWallet.postDelayed(new ViewRunnable(tabWallet, 22), 1060);
        View tabSupport = findViewById(R.id.tabSupport);
        if (tabSupport != null) tabSupport.postDelayed(new ViewRunnable(tabSupport, 22), 1180);
        if (btnSuccessSoul != null) {
            btnSuccessSoul.postDelayed(new TaskRunnable(19, this, btnSuccessSoul), 1250);
        }

        NestedScrollView mainScrollView = findViewById(R.id.main_scroll_view);
        if (mainScrollView != null) {
            // The scroll content is stretched to fill the viewport, and smooth scrolling is turned
            // on.
            mainScrollView.setFillViewport(true);
            mainScrollView.setSmoothScrollingEnabled(true);
        }

        // Install the toolbar as the activity's action bar
        Toolbar appToolbar = findViewById(R.id.app_toolbar);
        // Installs the toolbar through the activity delegate. This is only done when the
        // delegate's host is an Activity.
        ActionBarDelegate delegate = getActivityDelegate();
        if (delegate.host instanceof Activity) {
            // The sub-decor must exist before the current action bar is read.
            delegate.ensureSubDecor();
            BaseActionBar currentBar = delegate.actionBar;
            // A bar supplied by the window decor cannot be replaced with a toolbar, so this case
            // throws.
            if (currentBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The menu inflater is cleared and the old bar destroyed, so that nothing refers to
            // the replaced bar.
            delegate.menuInflater = null;
            if (currentBar != null) {
                currentBar.onDestroy();
            }
            delegate.actionBar = null;
            if (appToolbar != null) {
                Object host = delegate.host;
                // The title comes from the Activity when the host is one, otherwise from the
                // delegate's stored title.
                ToolbarBar toolbarBar = new ToolbarBar(appToolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
                        delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                // Menu events from the window callback are routed to the new toolbar bar; without
                // a toolbar, that route is cleared instead.
                delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
                appToolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu against the newly installed bar.
            delegate.invalidateOptionsMenu();
        }
        // The toolbar is kept, but its title text is hidden.
        if (getSupportBar() != null)
            getSupportBar().hideTitle();

        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);

        DrawerToggle toggle =
                new DrawerToggle(this, drawerLayout, appToolbar);
        ArrowDrawable arrow = toggle.arrowDrawable;
        // Registers the toggle and a DrawerStateListener with code 1 on the drawer layout.
        drawerLayout.addDrawerListener(toggle);
        drawerLayout.addDrawerListener(new DrawerStateListener(this, 1));

        // Tint the drawer arrow white
        int color = getColor(android.R.color.white);
        // The arrow is recoloured white, and redrawn only when its paint colour actually differs.
        Paint arrowPaint = arrow.paint;
        if (color != arrowPaint.getColor()) {
            arrowPaint.setColor(color);
            arrow.invalidateSelf();
        }

        // Sync the arrow position and description with the start drawer
        DrawerLayout toggleLayout = toggle.drawerLayout;
        // The arrow is set to position 1 or 0 according to whether the start-side drawer is open,
        // and the same test then picks the close or the open description.
        if (toggleLayout.isDrawerOpen(Gravity.START)) {
            toggle.setPosition(1f);
        } else {
            toggle.setPosition(0f);
        }
        int descRes = toggleLayout.isDrawerOpen(Gravity.START)
                ? toggle.closeDescRes : toggle.openDescRes;
        boolean warned = toggle.warnedHomeAsUp;
        ToggleDelegate toggleDelegate = toggle.delegate;
        // warnedHomeAsUp is set at most once, when the toggle delegate reports that navigation is
        // not visible.
        if (!warned && !toggleDelegate.isNavigationVisible()) {
            toggle.warnedHomeAsUp = true;
        }
        toggleDelegate.setUpIndicator(arrow, descRes);

        // Uses the same resource id as contentPanel above; this view also gets its own 420 ms
        // slide-in from 28 px.
        View panel = findViewById(2131297079);
        View profileButton = findViewById(R.id.btnProfile);
        // Slots may be null. The loop below skips them, but a skipped slot still uses up its delay
        // step.
        View[] cards = {
                findViewById(R.id.btnAddImg),
                findViewById(R.id.btnTransferImg),
                findViewById(R.id.btnCahoutImg),
                findViewById(R.id.btnVoucherImg)
        };

        if (panel != null) {
            AnimUtils.slideIn(panel, 0f, 28f, 1f, 0f)
                    .setDuration(420)
                    .setInterpolator(new DecelerateInterpolator(1.7f))
                    .start();
        }

        if (profileButton != null) {
            profileButton.setScaleX(0.82f);
            profileButton.setScaleY(0.82f);
            profileButton.setAlpha(0f);

            // Fades and scales the profile button in from 82% with a 140 ms delay and a mild
            // overshoot.
            profileButton.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(140)
                    .setDuration(420)
                    .setInterpolator(new OvershootInterpolator(0.9f))
                    .start();

            profileButton.setOnTouchListener(
                    new TouchScaleListener(5)
            );
        }

        for (int i = 0;
             i < cards.length;
             i++) {

            View card = cards[i];

            if (card == null) continue;

            // The start delay grows by 70 ms per slot: index 0 starts at 90 ms, 1 at 160 ms, 2 at
            // 230 ms and 3 at 300 ms.
            AnimUtils.slideIn(card, 0f, 12f, 1f, 0f)
                    .setStartDelay(
                            90L + (i * 70L)
                    )
                    .setDuration(320)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();

            card.setOnTouchListener(
                    new TouchScaleListener(5)
            );
        }

        // Clear any animation state left on the profile button and its children
        View s = findViewById(
                R.id.btnProfile
        );

        // Runs in the same onCreate pass after the entrance animations above were started. It
        // cancels the profile button's animators and resets alpha, scale, rotation and
        // translation, so the button ends fully visible at normal size.
        if (s != null) {

            s.animate().cancel();

            s.setAlpha(1f);

            s.setScaleX(1f);
            s.setScaleY(1f);

            s.setRotation(0f);

            s.setTranslationX(0f);
            s.setTranslationY(0f);

            // Direct children get the same reset; deeper descendants are not visited.
            if (s instanceof ViewGroup) {

                ViewGroup vg =
                        (ViewGroup) s;

                for (int i = 0;
                     i < vg.getChildCount();
                     i++) {

                    View c =
                            vg.getChildAt(i);

                    c.animate().cancel();

                    c.setAlpha(1f);

                    c.setScaleX(1f);
                    c.setScaleY(1f);

                    c.setRotation(0f);

                    c.setTranslationX(0f);
                    c.setTranslationY(0f);
                }
            }
        }

        // These views are looked up without null checks, so the layout must contain each of them,
        // or this line throws NullPointerException.
        findViewById(R.id.btnHome).setOnClickListener(new DrawerNavClickListener(this, 4));
        findViewById(R.id.btnSignout).setOnClickListener(new DrawerNavClickListener(this, 15));
        findViewById(R.id.btnNavShareMain).setOnClickListener(new DrawerNavClickListener(this, 25));
        findViewById(R.id.btnBtcGuide).setOnClickListener(new DrawerNavClickListener(this, 26));
        findViewById(2131297468).setOnClickListener(new DrawerNavClickListener(this, 27));
        findViewById(2131297462).setOnClickListener(new DrawerNavClickListener(this, 28));
        findViewById(2131297461).setOnClickListener(new DrawerNavClickListener(this, 29));
        findViewById(2131297228).setOnClickListener(new MainScreenClickHandler(this, 0));
        findViewById(2131297644).setOnClickListener(new MainScreenClickHandler(this, 1));
        findViewById(2131297463).setOnClickListener(new MainScreenClickHandler(this, 2));
        findViewById(R.id.btnAddMoney).setOnClickListener(new DrawerNavClickListener(this, 5));
        findViewById(R.id.btnCashout).setOnClickListener(new DrawerNavClickListener(this, 6));
        findViewById(R.id.btnVouchers).setOnClickListener(new DrawerNavClickListener(this, 7));
        findViewById(R.id.btnTariff).setOnClickListener(new DrawerNavClickListener(this, 8));
        findViewById(R.id.btnCreditAssist).setOnClickListener(new DrawerNavClickListener(this, 9));
        findViewById(R.id.btnSettings).setOnClickListener(new DrawerNavClickListener(this, 10));
        findViewById(R.id.btnAddImg).setOnClickListener(new DrawerNavClickListener(this, 11));
        findViewById(R.id.btnTransferImg).setOnClickListener(new DrawerNavClickListener(this, 12));
        findViewById(R.id.btnCahoutImg).setOnClickListener(new DrawerNavClickListener(this, 13));
        findViewById(R.id.btnProfile).setOnClickListener(new DrawerNavClickListener(this, 14));
        findViewById(R.id.btnSuccessSoul).setOnClickListener(new DrawerNavClickListener(this, 16));
        findViewById(R.id.btnVoucherImg).setOnClickListener(new DrawerNavClickListener(this, 17));
        // From here on, the recharge, payment and about entries are optional and get a listener
        // only when they are present.
        View btnMobileRecharge = findViewById(R.id.btnMobileRecharge);
        if (btnMobileRecharge != null) {
            btnMobileRecharge.setOnClickListener(
                    new DrawerNavClickListener(this, 18)
            );
        }
        View btnTvRecharge = findViewById(R.id.btnTvRecharge);
        if (btnTvRecharge != null) {
            btnTvRecharge.setOnClickListener(
                    new DrawerNavClickListener(this, 19)
            );
        }
        View btnBillPayment = findViewById(R.id.btnBillPayment);
        if (btnBillPayment != null) {
            btnBillPayment.setOnClickListener(
                    new DrawerNavClickListener(this, 20)
            );
        }
        View btnEarnMoney = findViewById(R.id.btnEarnMoney);
        if (btnEarnMoney != null) {
            btnEarnMoney.setOnClickListener(
                    new DrawerNavClickListener(this, 21)
            );
        }
        View btnAboutImgMain = findViewById(R.id.btnAboutImgMain);
        if (btnAboutImgMain != null) {
            btnAboutImgMain.setOnClickListener(
                    new DrawerNavClickListener(this, 22)
            );
        }
        View btnAirtimeImg = findViewById(R.id.btnAirtimeImg);
        if (btnAirtimeImg != null) {
            btnAirtimeImg.setOnClickListener(
                    new DrawerNavClickListener(this, 23)
            );
        }
        findViewById(R.id.btnRateUs).setOnClickListener(new DrawerNavClickListener(this, 24));
        // Optional second notification toggle; its label is set before its click listener is
        // attached.
        TextView notificationToggleMain = findViewById(2131297114);

        if (notificationToggleMain != null) {
            updateNotificationToggle(notificationToggleMain);

            notificationToggleMain.setOnClickListener(new ItemClickListener(14, this, notificationToggleMain));
        }

        // Ask for the notification permission on Android 13+
        requestNotificationPermission();

        // ── App version ───────────────────────────
        TextView tvVersion = findViewById(R.id.tvNavVersion);
        // Shows the installed versionName. An empty name, or any failure to read the package info,
        // falls back to 1.0.
        if (tvVersion != null) {
            try {
                android.content.pm.PackageInfo pInfo =
                        getPackageManager().getPackageInfo(getPackageName(), 0);
                String ver = pInfo.versionName;
                tvVersion.setText(Translator.translate("Version ")
                        + (TextUtils.isEmpty(ver) ? "1.0" : ver));

            } catch (Exception e) {
                tvVersion.setText(Translator.translate("Version 1.0"));
            }
        }
        // Runs once here at startup; it returns early when notifications are disabled or
        // credentials are missing.
        syncProfile();

        // ── Wallet refresh button ─────────────────
        LinearLayout btnRefreshWallet = findViewById(R.id.btnRefreshWallet);
        if (btnRefreshWallet != null)
            btnRefreshWallet.setOnClickListener(new MainScreenClickHandler(this, 7));

        View tvHealthTip = findViewById(R.id.tvHealthTip);
        View tvTipTitle = findViewById(R.id.tvTipTitle);
        View tabHomeItem = findViewById(R.id.tabHome);
        View tabTransactionsItem = findViewById(R.id.tabTransactions);
        View tabWalletItem = findViewById(R.id.tabWallet);
        View tabSupportItem = findViewById(R.id.tabSupport);
        View challengesTile = findViewById(2131297365);
        View gameRatesTile = findViewById(2131296803);
        // homeClick is shared by the health tip text and the Home tab, and transactionsClick by
        // the tip title and the Transactions tab.
        MainScreenClickHandler homeClick = new MainScreenClickHandler(this, 8);
        MainScreenClickHandler transactionsClick = new MainScreenClickHandler(this, 9);
        if (tvHealthTip != null) tvHealthTip.setOnClickListener(homeClick);
        if (tvTipTitle != null) tvTipTitle.setOnClickListener(transactionsClick);
        if (tabHomeItem != null) tabHomeItem.setOnClickListener(homeClick);
        if (tabTransactionsItem != null) tabTransactionsItem.setOnClickListener(transactionsClick);
        if (tabWalletItem != null) tabWalletItem.setOnClickListener(new DrawerNavClickListener(this, 0));
        if (tabSupportItem != null) tabSupportItem.setOnClickListener(new DrawerNavClickListener(this, 1));
        if (challengesTile != null) challengesTile.setOnClickListener(new DrawerNavClickListener(this, 2));
        if (gameRatesTile != null) gameRatesTile.setOnClickListener(new DrawerNavClickListener(this, 3));

        boolean isNewUserFlag = false;
        // The stored flag counts only if, once trimmed, it equals "true" in any letter case; a
        // null value is treated as empty and so counts as false.
        String isFirstRegister = AppValues.get(this, "IS_FIRST_REGISTER");
        boolean isFirstRegisterBool = "true".equalsIgnoreCase(isFirstRegister == null ? "" : isFirstRegister.trim());
        Intent intent = getIntent();
        if (intent != null) {
            isNewUserFlag = intent.getBooleanExtra("is_new_user", false);
        }
        // Either the stored first-registration flag or the is_new_user intent extra is enough to
        // show the welcome dialog.
        if (isFirstRegisterBool || isNewUserFlag) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_success);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The dialog is 90% of the screen width, for example 972 px on a 1080 px wide
                // display, and as tall as its content.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);

                dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            ImageView btnClose = dialog.findViewById(R.id.btn_close);
            Button btnOkay = dialog.findViewById(R.id.btn_okay);

            if (btnClose != null) {
                btnClose.setOnClickListener(new DialogClickListener(dialog, 1));
            }

            if (btnOkay != null) {
                btnOkay.setOnClickListener(new DialogClickListener(dialog, 2));
            }

            dialog.setCancelable(true);
            dialog.show();
            // The stored flag is set to "false" and the extra removed right after showing, so
            // later reads in this activity no longer trigger the dialog.
            AppValues.put(this, "IS_FIRST_REGISTER", "false");

            if (intent != null) {
                intent.removeExtra("is_new_user");
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message on both handlers, including
        // mainTask and periodicTask.
        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        // Interrupts any running background job, such as the processing of a picked photo, and
        // discards queued ones.
        backgroundExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in the following onResume would still return the old
        // intent.
        setIntent(intent);
        if (intent.getBooleanExtra("REFRESH_WALLET", false)) {
            // The extra is removed before loading, so the onResume that follows does not load
            // again because of it. That onResume can still reload when the 15 s threshold has
            // passed, and loadDashboard returns early while a load is in flight.
            intent.removeExtra("REFRESH_WALLET");
            loadDashboard();
        }
    }

    @Override
    public final void onPause() {
        // Both scheduled tasks stop while the screen is not in the foreground; onResume posts them
        // again.
        mainHandler.removeCallbacks(mainTask);
        delayHandler.removeCallbacks(periodicTask);
        if (loadingSpinner != null) loadingSpinner.clearAnimation();
        if (statusText != null) statusText.clearAnimation();
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );

        // Only request code 100, used by requestNotificationPermission, is examined.
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                int permissionResult = grantResults[0];
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Removing before posting keeps a single queued copy of each task when onResume runs
        // repeatedly.
        mainHandler.removeCallbacks(mainTask);
        mainHandler.post(mainTask);

        delayHandler.removeCallbacks(periodicTask);
        // periodicTask first runs 60 s after each resume.
        delayHandler.postDelayed(periodicTask, 60_000L);

        // Refresh profile photo every time we come back
        loadProfilePhoto();

        if (fadeAnimation != null && statusText != null && statusText.getVisibility() == View.VISIBLE) {
            statusText.startAnimation(fadeAnimation);
        }

        Intent intent = getIntent();
        // A REFRESH_WALLET extra forces a reload and is removed, so it is used only once.
        boolean fromIntent = intent != null
                && intent.getBooleanExtra("REFRESH_WALLET", false);
        if (fromIntent) intent.removeExtra("REFRESH_WALLET");
        long now = System.currentTimeMillis();
        // Example: with lastRefreshTime 30 s ago, the difference exceeds 15000 ms and the
        // dashboard reloads; if it was 5 s ago and no extra is present, the method returns here.
        boolean isStale = (now - lastRefreshTime) > REFRESH_THRESHOLD_MS;
        if (!fromIntent && !isStale) return;
        // The timestamp is updated when a load is started from here; loads from onNewIntent do not
        // change it.
        lastRefreshTime = now;
        loadDashboard();
    }

    // ══════════════════════════════════════════════
    //  SYNC PROFILE
    // ══════════════════════════════════════════════
    public final void syncProfile() {
        // Nothing is synced unless SystemUiHelper reports notifications enabled.
        if (!SystemUiHelper.isNotificationsEnabled(this)) return;
        SystemUiHelper.setupNotifications(this);

        String username = AppValues.get(this, "USERNAME");
        String token = AppValues.get(this, "TOKEN");
        // Both the stored USERNAME and TOKEN must be non-empty; the username doubles as the
        // description passed to AppUtils.syncUser.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token)) return;
        String desc = username;

        AppUtils.syncUser(this, username, token, desc, new MainScreenListener(this));
    }

    // ══════════════════════════════════════════════
    //  LOAD PROFILE PHOTO
    //  Checks the saved URI first, falls back to the
    //  saved file path. Shows placeholder if nothing.
    // ══════════════════════════════════════════════
    public final void loadProfilePhoto() {
        // The avatar view is optional; without it the method does nothing.
        ImageView imgProfileAvatar = findViewById(R.id.imgProfileAvatar);
        if (imgProfileAvatar == null) return;

        // 1. Try the saved photo URI
        String savedUri = AppValues.get(this, "PROFILE_PHOTO_URI");
        if (!TextUtils.isEmpty(savedUri)) {
            try {
                imgProfileAvatar.setImageURI(null); // force refresh
                imgProfileAvatar.setImageURI(android.net.Uri.parse(savedUri));
                // A URI that yields no drawable counts as a failure, and the stored file path is
                // tried next.
                if (imgProfileAvatar.getDrawable() != null) return; // success
            } catch (Exception ignored) {
            }
        }

        // 2. Fall back to the saved file path
        String photoPath = AppValues.get(this, "PROFILE_PHOTO_PATH");
        if (!TextUtils.isEmpty(photoPath)) {
            try {
                File f = new File(photoPath);
                // Only an existing, non-empty file is tried.
                if (f.exists() && f.length() > 0) {
                    imgProfileAvatar.setImageURI(null);
                    imgProfileAvatar.setImageURI(android.net.Uri.fromFile(f));
                    if (imgProfileAvatar.getDrawable() != null) return;
                }
            } catch (Exception ignored) {
            }
        }

        // 3. Nothing found — show placeholder
        imgProfileAvatar.setImageResource(R.drawable.ic_profile_placeholder);
    }

    // ══════════════════════════════════════════════
    //  SAF LAUNCHER HANDLER
    // ══════════════════════════════════════════════
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles result 501: a successful result carrying a content URI.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 501
            && resultCode == RESULT_OK
            && data != null
            && data.getData() != null) {

            android.net.Uri uri = data.getData();
            try {
                // Persist only the read grant
                int safFlags = data.getFlags()
                        & android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION;
                if (safFlags != 0) {
                    getContentResolver().takePersistableUriPermission(
                            uri, safFlags);
                }
            } catch (Exception ignored) {
            }

            // TaskRunnable with code 18 works on the URI on the background executor, off the main
            // thread.
            TaskRunnable task = new TaskRunnable(18, this, uri);
            backgroundExecutor.execute(task);
        }
    }

    @Override
    public final void onBackPressed() {
        // Does not call super, so Back opens this exit dialog instead of closing the activity
        // right away.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        // The dialog layout is inflated without a parent and set as the dialog's custom view.
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        builder.setView(view);
        AlertDialog exitDialog = builder.create();
        AppCompatButton exit = view.findViewById(R.id.exitYes);
        AppCompatButton cancel = view.findViewById(R.id.exitNo);

        // The exit button uses ItemClickListener code 13, and the cancel button uses
        // DialogButtonListener code 9.
        exit.setOnClickListener(new ItemClickListener(13, this, exitDialog));
        cancel.setOnClickListener(new DialogButtonListener(exitDialog, 9));
        exitDialog.show();
        // Called after show, once the dialog's window exists.
        AppUtils.decorateDialog(exitDialog, view);

    }

    // ══════════════════════════════════════════════
    //  DASHBOARD
    // ══════════════════════════════════════════════
    public final void fetchPaymentSettings() {
        // Builds the api interface from the shared client; the reply is handled asynchronously by
        // MainScreenCallback with code 1.
        api backend = ApiClientHolder.getClient().create(api.class);

        backend.getPaymentSettings().enqueue(new MainScreenCallback(this, 1));
    }

    public final void loadDashboard() {
        // Prevents overlapping requests: while a load is in flight, later calls return here.
        if (dashboardLoading) return;

        String token = AppValues.get(this, "TOKEN");
        String username = AppValues.get(this, "USERNAME");

        // Missing credentials send the user to Login; the flags clear the task so Back cannot
        // return here, and this activity finishes.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(username)) {
            Intent intent = new Intent(this, Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }

        // Set before the request is sent, and not cleared in this method.
        dashboardLoading = true;

        // The dashboard layout is shown unless swipeRefresh exists and its l field is true.
        if (dashboardLayout != null && (swipeRefresh == null || !swipeRefresh.isRefreshing())) {
            dashboardLayout.setVisibility(View.VISIBLE);
        }

        api backend = ApiClientHolder.getClient().create(api.class);

        // The request carries the stored username and token, the app_version string resource and
        // an empty fourth value.
        Basic_SendData request = new Basic_SendData(username, token, getString(R.string.app_version), "");

        // Enqueued asynchronously; MainScreenCallback with code 0 receives the response on its
        // own.
        backend.Dashboard(request).enqueue(new MainScreenCallback(this, 0));
    }

}
