/*
 * The app's request queue: a Volley queue that also keeps the set b of requests still running, so a
 * screen can cancel its own.
 */
package D0;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.HashSet;

public class n_2 extends RequestQueue {
    public final HashSet<Request<?>> b = new HashSet<>();

    public n_2(File cacheDir) {
        super(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        addRequestFinishedListener(request -> {
            synchronized (b) {
                b.remove(request);
            }
        });
    }

    public final <T> Request<T> a(Request<T> request) {
        synchronized (b) {
            b.add(request);
        }
        return add(request);
    }
}
