/*
 * Hands a JSON answer of the queue to a consumer.
 */
package app.listeners;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.function.Consumer;

/**
 * Adapts a Volley success listener to a plain Consumer, so callers can pass a lambda or method
 * reference.
 */
public final class ResponseCallback implements Response.Listener<JSONObject> {
    public final Consumer<JSONObject> consumer;
    public final int kind;

    public ResponseCallback(Consumer<JSONObject> consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Every response goes to the consumer unchanged.
        consumer.accept(response);
    }
}
