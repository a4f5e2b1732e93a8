/*
 * 18: copies a picked photo into the app's files, off the main thread, and hands its path to the
 * dashboard (an empty path when the photo can't be read or is no image); 19: a short pulse of a
 * dashboard button.
 */
package tasks;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.zenvetec.bbazjannkal777j.Main_Screen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import anim.ViewRunnable;
import app.listeners.PhotoUpdateRunnable;

public final class TaskRunnable implements Runnable {
    public final int action;
    public final Main_Screen screen;
    public final Object target;

    public TaskRunnable(int action, Main_Screen screen, Object target) {
        this.action = action;
        this.screen = screen;
        this.target = target;
    }

    @Override
    public void run() {
        if (action == 19) {
            View view = (View) target;
            view.animate().scaleX(1.06f).scaleY(1.06f).setDuration(160).withEndAction(new ViewRunnable(view, 21)).start();
            return;
        }
        String path = "";
        File file = new File(screen.getFilesDir(), "profile_photo.jpg");
        try (InputStream in = screen.getContentResolver().openInputStream((Uri) target);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            if (bounds.outWidth > 0) path = file.getPath();
        } catch (Exception ignored) {
        }
        screen.runOnUiThread(new PhotoUpdateRunnable(screen, path, 0));
    }
}
