package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.internal.measurement.h2_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The drawer's language choice and logout. */
public class DrawerTest extends BackendTest {
    @Test
    public void hindiChosenInTheDrawerTranslatesTheDashboard() {
        loginAs("demo", "demo123");
        Main_Screen main = dashboard();
        click(main, R.id.btnAirtimeImg);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Hindi", text(language, R.id.screenAction2));
        click(language, R.id.screenAction2);
        assertTrue(language.isFinishing());
        assertEquals("hi", h2_2.w(language, "LANGUAGE"));
        Main_Screen again = dashboard();
        waitFor(() -> "स्वागत है, Demo Player".equals(again.titleText.getText().toString()));
    }

    @Test
    public void logoutForgetsTheLoginAndOpensLogin() {
        loginAs("demo", "demo123");
        Main_Screen main = dashboard();
        click(main, R.id.btnRateUs);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertEquals("", h2_2.w(main, "TOKEN"));
        Robolectric.buildActivity(Main_Screen.class).setup();
        assertEquals(Login.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
