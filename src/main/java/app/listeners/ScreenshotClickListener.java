/*
 * Handles clicks on the point-view screen. Action 0 captures the view with id main into a bitmap
 * and saves it as a timestamped PNG. Actions 1, 2 and any other code each open a different
 * external app by package name through openApp. Saving uses the MediaStore path on API 29 and up
 * and a file path below that.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.PointView;
import com.zenvetec.bbazjannkal777j.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


public final class ScreenshotClickListener implements View.OnClickListener {
    public final int action;
    public final PointView view;

    public ScreenshotClickListener(PointView pointView, int action) {
        this.action = action;
        this.view = pointView;
    }

    @Override
    public final void onClick(View view) {
        PointView pointView = this.view;
        switch (this.action) {
            case 0:
                View screenView = pointView.findViewById(R.id.main);
                // A missing view, or one with a width or height of zero, would make
                // Bitmap.createBitmap throw, so the capture is refused with a toast instead.
                if (screenView == null || screenView.getWidth() <= 0 || screenView.getHeight() <= 0) {
                    Toast.makeText(pointView, "Screen is not ready yet", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap bitmap = Bitmap.createBitmap(screenView.getWidth(), screenView.getHeight(), Bitmap.Config.ARGB_8888);
                screenView.draw(new Canvas(bitmap));
                // The name takes the form Screenshot_yyyyMMdd_HHmmss.png in the device's local
                // time, so two captures within the same second get the same name.
                String fileName = "Screenshot_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";
                try {
                    if (Build.VERSION.SDK_INT >= 29) {
                        pointView.saveScreenshotToMediaStore(bitmap, fileName);
                    } else {
                        pointView.saveScreenshotToFile(bitmap, fileName);
                    }
                    break;
                } catch (IOException e) {
                    Toast.makeText(pointView, "Error saving screenshot", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                pointView.openApp("com.google.android.apps.nbu.paisa.user");
                return;
            case 2:
                pointView.openApp("net.one97.paytm");
                return;
            default:
                pointView.openApp("com.phonepe.app");
                return;
        }
    }
}
