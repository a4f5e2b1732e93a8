/*
 * Starts the app as a user would. Main_Screen is built with no saved login and redirects to Login,
 * where the credentials are typed and submitted. Once sign-in ends, a fresh dashboard is built and
 * its greeting is checked. The print overloads write each screen's visible texts to standard
 * output, depth first.
 */
package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Starts the app from its launcher activity and prints the visible texts of each screen that it
 * opens. With -Dlogin=user:password it signs in on the Login screen first (README's start command).
 */
public class LaunchTest extends BackendTest {
    @Test
    public void launcherOpensLoginAndSignsIn() {
        Activity screen = Robolectric.buildActivity(Main_Screen.class).setup().get();
        // With no login stored, the first activity the dashboard starts is Login.
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        Login login = Robolectric.buildActivity(Login.class, next).setup().get();
        print(login);
        // The default is demo:demo123. The limit of 2 keeps later colons inside the password, and
        // a value with no colon leaves no credentials[1].
        String[] credentials = System.getProperty("login", "demo:demo123").split(":", 2);
        login.usernameInput.setText(credentials[0]);
        login.passwordInput.setText(credentials[1]);
        login.loginButton.performClick();
        // The login button being enabled is taken as the end of the sign-in request.
        waitFor(() -> login.loginButton.isEnabled());
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        waitFor(() -> main.recyclerView.getAdapter() != null && main.recyclerView.getAdapter().getItemCount() > 0);
        print(main);
        assertTrue(main.titleText.getText().toString().startsWith("Welcome, "));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here skips an invisible view together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews as well, so their texts print too; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
