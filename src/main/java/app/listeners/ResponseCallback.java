/*
 * Hands a JSON answer of the queue to a consumer.
 */
package app.listeners;

import org.json.JSONObject;

import java.util.function.Consumer;

import D0.p_2;

public final class ResponseCallback implements p_2 {
    public final Consumer<JSONObject> consumer;
    public final int kind;

    public ResponseCallback(Consumer<JSONObject> consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void a(Object response) {
        consumer.accept((JSONObject) response);
    }
}
