/*
 * Receives the outcome of an image load for one ImageView: success sets the returned object as a
 * bitmap, and failure shows the lamp drawable instead.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenvetec.bbazjannkal777j.ChallengeGameActivity;
import com.zenvetec.bbazjannkal777j.R;

public final class ImageLoadCallback implements D0.p_2, http.HttpErrorListener {
    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView, int mode) {
        this.imageView = imageView;
    }

    @Override
    public void a(Object obj) {
        this.imageView.setImageBitmap((Bitmap) obj);
    }

    @Override
    public void onHttpError(http.HttpError error) {
        int i = ChallengeGameActivity.instanceCount;
        this.imageView.setImageResource(R.drawable.ic_lamp_icon);
    }
}
