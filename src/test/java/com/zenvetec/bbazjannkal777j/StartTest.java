/*
 * Checks sign-in both ways. After loginAs, the dashboard shows a balance of 1000, stores "10"
 * under MB and lists 3 games. A wrong password on Login raises the refusal toast and stores no
 * TOKEN.
 */
package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.Robolectric;

import store.AppValues;

/** The dashboard after a login, and a refused login. */
public class StartTest extends BackendTest {
    @Test
    public void loginThenDashboardShowsWalletAndGames() {
        loginAs("demo", "demo123");
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        waitFor(() -> "1000".equals(text(main, R.id.tvBalance)));
        assertEquals("10", AppValues.get(main, "MB"));
        assertEquals(3, main.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void wrongPasswordIsRefused() {
        // Login is built directly here, with no earlier loginAs.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.usernameInput.setText("demo");
        login.passwordInput.setText("nope");
        login.loginButton.performClick();
        waitForToast("Invalid username or password");
        assertNull(AppValues.get(login, "TOKEN"));
    }
}
