package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.android.gms.internal.measurement.h2_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Issue 6 and 7: the launcher sends a new user to Login, and a login opens the dashboard. */
public class StartTest extends BackendTest {
    @Test
    public void launcherWithoutLoginOpensLogin() {
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginThenDashboardShowsWalletAndGames() {
        loginAs("demo", "demo123");
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        waitFor(() -> "1000".equals(text(main, R.id.tvBalance)));
        assertEquals("10", h2_2.w(main, "MB"));
        assertEquals(2, main.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void wrongPasswordIsRefused() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.usernameInput.setText("demo");
        login.passwordInput.setText("nope");
        login.loginButton.performClick();
        waitForToast("Invalid username or password");
        assertNull(h2_2.w(login, "TOKEN"));
    }
}
