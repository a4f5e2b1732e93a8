/*
 * Follows the dashboard's drawer and card buttons to the screens they start. These cover the Hindi
 * language choice, logout, the info screens and the user's own lists. Each test signs in as demo
 * and builds Main_Screen. It clicks a button by id, then builds or reads the screen that the click
 * started and compares its body text with what the server returned.
 */
package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import store.AppValues;

/** The drawer's language choice and logout. */
public class DrawerTest extends BackendTest {
    @Test
    public void hindiChosenInTheDrawerTranslatesTheDashboard() {
        loginAs("demo", "demo123");
        Main_Screen main = dashboard();
        click(main, R.id.btnAirtimeImg);
        LanguageActivity language = nextScreen(main, LanguageActivity.class);
        assertEquals("Hindi", text(language, R.id.screenAction2));
        // Choosing Hindi stores "hi" under LANGUAGE and closes the language screen, and a newly
        // built dashboard then greets the user in Hindi.
        click(language, R.id.screenAction2);
        assertTrue(language.isFinishing());
        assertEquals("hi", AppValues.get(language, "LANGUAGE"));
        Main_Screen again = dashboard();
        waitFor(() -> "स्वागत है, Demo Player".equals(again.titleText.getText().toString()));
    }

    @Test
    public void logoutForgetsTheLoginAndOpensLogin() {
        loginAs("demo", "demo123");
        // ACCOUNT is filled first so that the test can see logout empty it along with TOKEN.
        AppValues.put(context(), "ACCOUNT", "123456789012");
        Main_Screen main = dashboard();
        click(main, R.id.btnRateUs);
        assertEquals("", AppValues.get(main, "ACCOUNT"));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppValues.get(main, "TOKEN"));
        // A dashboard built after logout finds no login and starts Login. The intent is read
        // through main's shadow because Robolectric keeps one shared queue of started activities.
        Robolectric.buildActivity(Main_Screen.class).setup();
        assertEquals(Login.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void infoScreensShowWhatTheDashboardBrought() {
        loginAs("demo", "demo123");
        Main_Screen main = dashboardShowing("1000");
        // The view with this raw numeric id starts Timetable, as the next line requires.
        click(main, 2131297644);
        Timetable timetable = nextScreen(main, Timetable.class);
        assertEquals("KALYAN  23:58 - 23:59\nMORNING STAR  00:00 - 00:01\nGALI  00:00 - 23:59", text(timetable, R.id.screenBody));
        click(main, R.id.btnMobileRecharge);
        chartsss chart = nextScreen(main, chartsss.class);
        assertEquals("KALYAN  ***-**-***\nMORNING STAR  123-68-170\nGALI  45", text(chart, R.id.screenBody));
        click(main, R.id.btnTariff);
        GameRates rates = nextScreen(main, GameRates.class);
        assertTrue(text(rates, R.id.screenBody).startsWith("Single Digit  10 - 95"));
        click(main, R.id.btnCashout);
        HowPlay howPlay = nextScreen(main, HowPlay.class);
        click(howPlay, R.id.screenAction1);
        assertEquals(Main_Screen.class.getName(), Shadows.shadowOf(howPlay).getNextStartedActivity().getComponent().getClassName());
        click(howPlay, R.id.screenAction5);
        assertEquals("https://example.com/how-to-play/4", Shadows.shadowOf(howPlay).getNextStartedActivity().getDataString());
        // with no app for the link, only the system chooser can take it
        ComponentName chooser = new ComponentName("android", "ChooserActivity");
        // While checkActivities is on, a start throws unless some activity resolves the intent.
        // The chooser registered with a DEFAULT-category filter is therefore the only target, and
        // checking is switched off right after the click.
        Shadows.shadowOf(howPlay.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter chooserFilter = new IntentFilter(Intent.ACTION_CHOOSER);
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(howPlay.getPackageManager()).addIntentFilterForActivity(chooser, chooserFilter);
        Shadows.shadowOf(howPlay.getApplication()).checkActivities(true);
        click(howPlay, R.id.screenAction2);
        Shadows.shadowOf(howPlay.getApplication()).checkActivities(false);
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(howPlay).getNextStartedActivity().getAction());
        click(main, R.id.tabWallet);
        GaliDesawar desawar = nextScreen(main, GaliDesawar.class);
        assertEquals("Gali Desawar takes jodi bids until the market closes.", text(desawar, R.id.screenBody));
    }

    @Test
    public void cardsShowTheUsersNotificationsTransfersRequestsAndContacts() {
        loginAs("demo", "demo123");
        Main_Screen main = dashboardShowing("1000");
        // The button names do not match the screens they open. btnTransferCard opens TransferPoint
        // with notifications, btnSuccessSoul opens transfers, btnCahoutImg opens fund requests and
        // btnSettings opens the support contact text.
        click(main, R.id.btnTransferCard);
        assertEquals("2026-12-20  Welcome bonus of 100 points added\n2026-12-21  KALYAN result declared",
                text(nextScreen(main, TransferPoint.class), R.id.screenBody));
        click(main, R.id.btnSuccessSoul);
        assertEquals("2026-12-21  to rival  50", text(nextScreen(main, MainActivityTransferPoint.class), R.id.screenBody));
        click(main, R.id.btnCahoutImg);
        assertEquals("2026-12-22  deposit  500  approved\n2026-12-23  withdraw  200  pending",
                text(nextScreen(main, activityfund.class), R.id.screenBody));
        click(main, R.id.btnSettings);
        assertTrue(text(nextScreen(main, Contactus.class), R.id.screenBody).startsWith("Support chat"));
    }
}
