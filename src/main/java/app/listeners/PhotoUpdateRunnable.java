/*
 * Posts one of two results to the main screen, chosen by the action code. Code 0 stores a new
 * profile photo path and shows the image. Any other code closes the update progress dialog and
 * reports that every update server failed, with the string appended as detail.
 */
package app.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.Main_Screen;
import com.zenvetec.bbazjannkal777j.R;

import java.io.File;

import store.AppValues;

public final class PhotoUpdateRunnable implements Runnable {
    public final int action;
    public final Main_Screen screen;
    public final String path;

    public PhotoUpdateRunnable(Main_Screen main_Screen, String path, int action) {
        this.action = action;
        this.screen = main_Screen;
        this.path = path;
    }

    @Override
    public final void run() {
        Main_Screen main_Screen = this.screen;
        switch (this.action) {
            case 0:
                // An empty or null path is rejected with a message, and nothing is stored.
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(main_Screen, "Invalid or unsafe image", Toast.LENGTH_SHORT).show();
                } else {
                    AppValues.put(main_Screen, "PROFILE_PHOTO_PATH", path);
                    // The stored URI is blanked, so the new file path replaces any earlier URI as
                    // the photo source.
                    AppValues.put(main_Screen, "PROFILE_PHOTO_URI", "");
                    ImageView imageView = main_Screen.findViewById(R.id.imgMainCircle);
                    if (imageView != null) {
                        // Clearing first forces a redraw, because ImageView ignores setImageURI
                        // with a URI equal to the current one, even if the file has changed.
                        imageView.setImageURI(null);
                        imageView.setImageURI(Uri.fromFile(new File(path)));
                    }
                }
                break;
            default:
                Dialog dialog = main_Screen.progressDialog;
                // Dismisses only if the dialog still exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    main_Screen.progressDialog.dismiss();
                }
                Toast.makeText(main_Screen, "All update servers failed: " + path, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
