/*
 * A failed request: Volley's error with its answer, if any, as an HttpResponse.
 */
package http;

import com.android.volley.VolleyError;

public class HttpError extends VolleyError {
    public final HttpResponse response;

    public HttpError(VolleyError cause) {
        super(cause);
        this.response = cause.networkResponse == null ? null : new HttpResponse(cause.networkResponse);
    }
}
