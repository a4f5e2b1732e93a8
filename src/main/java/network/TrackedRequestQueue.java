/*
 * The app's request queue: a Volley queue that also keeps the set currentRequests of requests still
 * running, so a screen can cancel its own.
 */
package network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.HashSet;

public class TrackedRequestQueue extends RequestQueue {
    public final HashSet<Request<?>> currentRequests = new HashSet<>();

    public TrackedRequestQueue(File cacheDir) {
        super(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        addRequestFinishedListener(request -> {
            synchronized (currentRequests) {
                currentRequests.remove(request);
            }
        });
    }

    @Override
    public <T> Request<T> add(Request<T> request) {
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        return super.add(request);
    }
}
