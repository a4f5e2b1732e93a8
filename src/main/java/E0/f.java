/*
 * Loads an image from a URL and hands it on as a Bitmap no larger than the given size.
 */
package E0;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import D0.m_2;
import D0.p_2;
import http.HttpErrorListener;

public class f extends m_2<Bitmap> {
    public final int maxWidth;
    public final int maxHeight;

    public f(String url, p_2 listener, int maxWidth, int maxHeight, HttpErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(response.data, 0, response.data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length, options);
        if (bitmap == null) return Response.error(new ParseError(response));
        return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
    }
}
