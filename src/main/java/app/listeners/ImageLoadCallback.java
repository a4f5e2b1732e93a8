/*
 * Receives the outcome of an image load for one ImageView: success sets the returned object as a
 * bitmap, and failure shows the lamp drawable instead.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.zenvetec.bbazjannkal777j.R;

public final class ImageLoadCallback implements Response.Listener<Bitmap>, Response.ErrorListener {
    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView, int mode) {
        this.imageView = imageView;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.imageView.setImageResource(R.drawable.ic_lamp_icon);
    }
}
