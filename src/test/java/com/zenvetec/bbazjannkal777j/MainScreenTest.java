/*
 * Exercises the dashboard's own controls after a demo sign-in. These are a notification switch
 * stored in AppValues, the welcome and exit dialogs, the profile photo picked through
 * onActivityResult, and the update download handed to the package installer. Each test builds a
 * dashboard, acts on it, and checks stored values, dialogs, toasts or started intents.
 */
package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import store.AppValues;

/** The dashboard's notification switch, welcome and exit dialogs, profile photo and update. */
public class MainScreenTest extends BackendTest {
    @Test
    public void notificationSwitchTurnsTheAppsNotificationsOff() {
        loginAs("demo", "demo123");
        Main_Screen main = dashboard();
        // The view with this raw id both shows and flips the switch; switching it off stores
        // "false" under NOTIFICATIONS_ENABLED.
        assertEquals("🔔 ON", text(main, 2131297114));
        click(main, 2131297114);
        assertEquals("🔕 OFF", text(main, 2131297114));
        assertEquals("false", AppValues.get(main, "NOTIFICATIONS_ENABLED"));
    }

    @Test
    public void welcomeDialogShowsOnceForANewUser() {
        loginAs("demo", "demo123");
        // The is_new_user extra is what makes the dashboard open the welcome dialog.
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class, new Intent(context(), Main_Screen.class).putExtra("is_new_user", true)).setup().get();
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        // performClick returns true only when a click listener is set, so this also checks that
        // the button is wired.
        assertTrue(welcome.findViewById(R.id.btn_okay).performClick());
        assertFalse(welcome.isShowing());
        assertEquals("false", AppValues.get(main, "IS_FIRST_REGISTER"));
        // A second dashboard opens no new dialog, so the latest dialog is still the dismissed
        // welcome.
        dashboard();
        assertEquals(welcome, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeLeaving() {
        loginAs("demo", "demo123");
        Main_Screen main = dashboard();
        // Back opens the exit dialog instead of finishing: No dismisses it and keeps the screen,
        // and Yes finishes it.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.findViewById(R.id.exitNo).performClick());
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.exitYes).performClick());
        assertTrue(main.isFinishing());
    }

    /**
     * Native graphics mode makes Bitmap.compress write real PNG bytes, so the screen receives a
     * decodable image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedImageBecomesTheProfilePhotoAndOtherFilesAreRefused() throws Exception {
        loginAs("demo", "demo123");
        Main_Screen main = dashboard();
        File text = File.createTempFile("note", ".txt");
        Files.write(text.toPath(), "not an image".getBytes());
        // A text file returned under request code 501 is refused with a toast, and no photo path
        // is stored.
        main.onActivityResult(501, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        waitForToast("Invalid or unsafe image");
        assertEquals(null, AppValues.get(main, "PROFILE_PHOTO_PATH"));
        File image = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main.onActivityResult(501, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> AppValues.get(main, "PROFILE_PHOTO_PATH") != null);
        // The stored photo file has the same length as the picked PNG.
        assertEquals(image.length(), new File(AppValues.get(main, "PROFILE_PHOTO_PATH")).length());
    }

    @Test
    public void updateIsDownloadedAndHandedToTheInstaller() throws Exception {
        loginAs("demo", "demo123");
        Main_Screen main = dashboard();
        // Install permission is granted so that a download can reach the installer intent.
        Shadows.shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        click(main, R.id.supportButton);
        // Without the update.apk property, the click ends in this toast after HTTP 404 answers.
        waitForToast("All update servers failed: HTTP 404");
        File apk = File.createTempFile("update", ".apk");
        Files.write(apk.toPath(), new byte[40000]);
        // With update.apk naming a 40000-byte file, the next click downloads those bytes. The
        // property is cleared in finally so that later tests never see it, even if the wait fails.
        System.setProperty("update.apk", apk.getPath());
        try {
            click(main, R.id.supportButton);
            // peek leaves the intent in the queue for the read below.
            waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        } finally {
            System.clearProperty("update.apk");
        }
        Intent install = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(40000, new File(main.getCacheDir(), "update.apk").length());
        // The progress message stops at server 1 of 4 at 100%, with both sizes formatted by
        // formatSize.
        assertEquals("Downloading from server 1/4... 100%\n" + Main_Screen.formatSize(40000) + " / " + Main_Screen.formatSize(40000),
                Shadows.shadowOf(main.progressDialog).getMessage().toString());
    }
}
