package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import network.ApiClientHolder;
import store.AppValues;
import stubs.BackendServer;

/** Runs each test against a fresh backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port() + "/");
        ApiClientHolder.reset();
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
        app.listeners.Translator.language = "en";
    }

    /** Runs the main looper until the condition holds, as the backend answers on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in as a user of stubs/backend.json through the login call, as the Login screen does. */
    protected static void loginAs(String username, String password) {
        Login login = org.robolectric.Robolectric.buildActivity(Login.class).setup().get();
        login.usernameInput.setText(username);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        AppValues.put(login, "TOKEN", "");
        waitFor(() -> !android.text.TextUtils.isEmpty(AppValues.get(login, "TOKEN")));
    }

    /** Opens the dashboard and forgets the screens that its start opened. */
    protected static Main_Screen dashboard() {
        Main_Screen main = org.robolectric.Robolectric.buildActivity(Main_Screen.class).setup().get();
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }

    /** Opens the dashboard and waits until it shows the balance. */
    protected static Main_Screen dashboardShowing(String balance) {
        Main_Screen main = dashboard();
        waitFor(() -> balance.equals(text(main, R.id.tvBalance)));
        return main;
    }

    /** Lays the list out and taps its row, as the user would. */
    protected static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Builds the screen that the given one started last. */
    protected static <T extends Activity> T nextScreen(Activity from, Class<T> type) {
        return org.robolectric.Robolectric.buildActivity(type, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
