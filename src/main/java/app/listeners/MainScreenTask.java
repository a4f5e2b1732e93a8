/*
 * 0: refreshes the notification switch's label on the dashboard. 1: on the main thread, the
 * periodic reload of the dashboard, every 60 s while it is shown; on another thread, the download
 * of the app's update from each of the four servers in turn, which then opens the installer.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.zenvetec.bbazjannkal777j.Main_Screen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import network.ServerUrls;

public final class MainScreenTask implements Runnable {
    public final Main_Screen screen;
    public final int action;

    public MainScreenTask(Main_Screen screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public void run() {
        // Action 0 refreshes only the label, and does nothing while the switch view is missing.
        if (action == 0) {
            if (screen.notificationToggle != null) screen.updateNotificationToggle(screen.notificationToggle);
            return;
        }
        // Any other action is treated as 1 and split by thread: on the main looper it reloads and
        // reposts itself every minute until it is removed from delayHandler; elsewhere it
        // downloads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            screen.loadDashboard();
            screen.delayHandler.postDelayed(this, 60_000L);
            return;
        }
        // The first full download returns at once; later servers are tried only after a failure.
        String[] servers = ServerList.servers;
        String lastError = "";
        for (int i = 0; i < servers.length; i++) {
            // Each attempt reopens the same cache file from empty, so a failed server's partial
            // file is overwritten.
            File apk = new File(screen.getCacheDir(), "update.apk");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(ServerUrls.baseUrl(i) + "update/app.apk").openConnection();
                // A status other than 200 counts as that server failing and moves on to the next.
                if (connection.getResponseCode() != 200) throw new IllegalStateException("HTTP " + connection.getResponseCode());
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[16384];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Percent is 0 when the length is unknown; e.g. 8192 of 32768 bytes gives
                        // 25.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        screen.runOnUiThread(new DownloadProgressRunnable(screen, i + 1, servers, percent, done, total));
                    }
                }
                // The file is shared under the authority of the package name plus ".files", with
                // read permission granted to the activity that opens it.
                Uri uri = FileProvider.getUriForFile(screen, screen.getPackageName() + ".files", apk);
                screen.runOnUiThread(() -> {
                    if (screen.progressDialog != null) screen.progressDialog.dismiss();
                    screen.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                });
                return;
            } catch (Exception e) {
                // Only the last server's error is kept, or the exception's toString when it has no
                // message.
                lastError = e.getMessage() == null ? e.toString() : e.getMessage();
            }
        }
        // Reached only after every server failed.
        screen.runOnUiThread(new PhotoUpdateRunnable(screen, lastError, 1));
    }
}
