/*
 * A request of the app's queue: hands its answer to a p_2 and its failure to an HttpErrorListener;
 * b() cancels it.
 */
package D0;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import http.HttpError;
import http.HttpErrorListener;

public abstract class m_2<T> extends Request<T> {
    public final p_2 listener;
    public final HttpErrorListener errorListener;

    public m_2(int method, String url, p_2 listener, HttpErrorListener errorListener) {
        super(method, url, null);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) listener.a(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener != null) errorListener.onHttpError(error instanceof HttpError ? (HttpError) error : new HttpError(error));
    }

    public final void b() {
        cancel();
    }
}
