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
        LanguageActivity language = nextScreen(main, LanguageActivity.class);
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

    @Test
    public void infoScreensShowWhatTheDashboardBrought() {
        loginAs("demo", "demo123");
        Main_Screen main = dashboard();
        waitFor(() -> "1000".equals(text(main, R.id.tvBalance)));
        click(main, 2131297644);
        Timetable timetable = nextScreen(main, Timetable.class);
        assertEquals("KALYAN  23:58 - 23:59\nMORNING STAR  00:00 - 00:01", text(timetable, R.id.screenBody));
        click(main, R.id.btnMobileRecharge);
        chartsss chart = nextScreen(main, chartsss.class);
        assertEquals("KALYAN  ***-**-***\nMORNING STAR  123-68-170", text(chart, R.id.screenBody));
        click(main, R.id.btnTariff);
        GameRates rates = nextScreen(main, GameRates.class);
        assertTrue(text(rates, R.id.screenBody).startsWith("Single Digit  10 - 95"));
        click(main, R.id.btnCashout);
        HowPlay howPlay = nextScreen(main, HowPlay.class);
        click(howPlay, R.id.screenAction1);
        assertEquals(Main_Screen.class.getName(), Shadows.shadowOf(howPlay).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.tabWallet);
        GaliDesawar desawar = nextScreen(main, GaliDesawar.class);
        assertEquals("Gali Desawar takes jodi bids until the market closes.", text(desawar, R.id.screenBody));
        click(desawar, R.id.screenAction2);
        History wins = nextScreen(desawar, History.class);
        assertEquals("Winning History", text(wins, R.id.screenTitle));
        assertEquals("Nothing to show yet", text(wins, R.id.screenBody));
    }
}
