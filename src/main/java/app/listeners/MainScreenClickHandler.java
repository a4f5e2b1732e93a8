/*
 * Routes taps on many main-screen buttons through one listener class, using an action code fixed
 * at construction to pick the branch in onClick. Codes 0 through 8 each have their own branch, and
 * any other value opens the withdraw screen. The branches open other screens, hide views, fetch
 * payment settings, open an image picker or start the update flow. All shared state lives on the
 * Main_Screen instance. The update branch hands its work to a background thread, and the image
 * picker returns its result to the screen with request code 501.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.Main_Screen;
import com.zenvetec.bbazjannkal777j.Timetable;
import com.zenvetec.bbazjannkal777j.TransferPoint;
import com.zenvetec.bbazjannkal777j.WithdrawPoint;
import com.zenvetec.bbazjannkal777j.activitypassbook;

import store.AppValues;

public final class MainScreenClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is set once in the constructor and never changes.
     */
    public final int action;
    public final Main_Screen screen;

    public MainScreenClickHandler(Main_Screen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Main_Screen screen = this.screen;
        switch (this.action) {
            case 0:
                Intent intent = new Intent(screen, TransferPoint.class);
                String notifications = AppValues.get(screen, "Notification");
                // A missing stored value becomes an empty string, so TransferPoint always receives
                // a non-null "list" extra.
                intent.putExtra("list", notifications == null ? "" : notifications);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing TransferPoint on the
                // back stack is reused and the activities above it are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(screen, Timetable.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent2);
                break;
            case 2:
                // The passbook opens only when pendingValue is exactly "0"; calling equals on the
                // literal means a null value simply does nothing.
                if ("0".equals(screen.pendingValue)) {
                    screen.startActivity(new Intent(screen, activitypassbook.class));
                    break;
                }
                break;
            case 3:
                // 8 is View.GONE, so the view also stops taking layout space.
                screen.emptyState.setVisibility(View.GONE);
                break;
            case 4:
                // On API 26 and later the app needs the install-unknown-apps permission first.
                // Without it the user is sent to this package's settings page, and the update does
                // not start until they tap again.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!screen.getPackageManager().canRequestPackageInstalls()) {
                        try {
                            screen.startActivity(
                                    new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                            Uri.parse("package:" + screen.getPackageName())));
                            Toast.makeText(screen,
                                    "Allow 'Install unknown apps', then tap Update Now again.", Toast.LENGTH_LONG).show();
                            return;
                        } catch (Exception e) {
                            Toast.makeText(screen,
                                    "Please allow install permission from Settings.", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                Dialog dialog = screen.progressDialog;
                // A dialog that is already showing means an update is running, so repeated taps do
                // not start a second thread.
                if (dialog == null || !dialog.isShowing()) {
                    screen.progressDialog = new ProgressDialog(screen);
                    screen.progressDialog.setTitle(Translator.translate("JANTA555 Update"));
                    screen.progressDialog.setMessage(Translator.translate("Connecting to update server..."));
                    // The dialog cannot be cancelled. DownloadProgressRunnable later rewrites its
                    // message, and the failure branch of PhotoUpdateRunnable dismisses it.
                    screen.progressDialog.setCancelable(false);
                    screen.progressDialog.show();
                    // MainScreenTask in mode 1 runs on its own thread, so the UI thread stays free
                    // while the dialog shows.
                    new Thread(new MainScreenTask(screen, 1)).start();
                    break;
                }
                break;
            case 5:
                screen.overlayLayout.setVisibility(View.GONE);
                screen.loadDashboard();
                break;
            case 6:
                Main_Screen.animatePress(view);
                try {
                    // OPEN_DOCUMENT is tried first. Flags 1 and 64 are
                    // FLAG_GRANT_READ_URI_PERMISSION and FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
                    // which request read access that can be kept.
                    Intent intent3 = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent3.addCategory("android.intent.category.OPENABLE");
                    intent3.setType("image/*");
                    intent3.addFlags(1);
                    intent3.addFlags(64);
                    // When no activity resolves OPEN_DOCUMENT, a GET_CONTENT chooser is used
                    // instead; both paths return to the screen with request code 501.
                    if (intent3.resolveActivity(screen.getPackageManager()) != null) {
                        screen.startActivityForResult(intent3, 501);
                    } else {
                        Intent intent4 = new Intent("android.intent.action.GET_CONTENT");
                        intent4.setType("image/*");
                        intent4.addCategory("android.intent.category.OPENABLE");
                        screen.startActivityForResult(Intent.createChooser(intent4, "Select profile photo"), 501);
                    }
                    break;
                } catch (Exception e2) {
                    Toast.makeText(screen, "Unable to open gallery", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 7:
                screen.fetchPaymentSettings();
                break;
            case 8:
                Main_Screen.animatePress(view);
                // This branch differs from case 7 only by the press animation.
                screen.fetchPaymentSettings();
                break;
            default:
                // Every code outside 0 to 8 lands here.
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, WithdrawPoint.class));
                break;
        }
    }
}
