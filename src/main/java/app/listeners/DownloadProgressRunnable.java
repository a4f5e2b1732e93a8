/*
 * Rewrites the update dialog's message with download progress when posted to the UI thread. The
 * server index, percentage and byte counts are fixed at construction.
 */
package app.listeners;

import android.app.Dialog;

import com.zenvetec.bbazjannkal777j.Main_Screen;

public final class DownloadProgressRunnable implements Runnable {
    public final Main_Screen screen;
    public final int serverIndex;
    public final int percent;
    public final long downloadedBytes;
    public final long totalBytes;

    public DownloadProgressRunnable(Main_Screen main_Screen, int serverIndex, String[] strArr, int percent, long downloadedBytes,
                                   long totalBytes) {
        this.screen = main_Screen;
        this.serverIndex = serverIndex;
        this.percent = percent;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        Main_Screen main_Screen = this.screen;
        Dialog dialog = main_Screen.progressDialog;
        // Nothing is written once the dialog is gone or hidden, so late posts are ignored. For
        // example, server 2 at 45% shows the translated prefix with "2/4... 45%", followed by a
        // second line with both formatted sizes.
        if (dialog != null && dialog.isShowing()) {
            main_Screen.progressDialog.setMessage(Translator.translate("Downloading from server")
                    + " " + this.serverIndex + "/4... " + this.percent + "%\n"
                    + Main_Screen.formatSize(this.downloadedBytes) + " / "
                    + Main_Screen.formatSize(this.totalBytes));
        }
    }
}
