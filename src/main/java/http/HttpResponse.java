/*
 * The status and body of an HTTP answer, as Volley's NetworkResponse carries them.
 */
package http;

import com.android.volley.NetworkResponse;

public class HttpResponse extends NetworkResponse {

    public HttpResponse(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
