/*
 * The answer to a payment number (22): the number is stored under its payment name.
 */
package callbacks;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import app.listeners.MainScreenCallback;
import app.listeners.PaymentSubmitListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import store.AppValues;

/**
 * Handles the backend's answer to a submitted payment number; the phone field is read when the
 * answer arrives, not when the request was made.
 */
public final class PaymentNumberCallback implements Callback<JsonObject> {
    public final int action;
    public final PaymentSubmitListener listener;
    public final String paymentName;
    public final boolean finish;

    public PaymentNumberCallback(int action, PaymentSubmitListener listener, String paymentName, boolean finish) {
        this.action = action;
        this.listener = listener;
        this.paymentName = paymentName;
        this.finish = finish;
    }

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        JsonObject json = response.body();
        boolean ok = json != null && "success".equals(MainScreenCallback.text(json, "status"));
        // On success the trimmed field text is stored under paymentName, so each payment method
        // keeps its own number.
        if (ok) AppValues.put(listener.context, paymentName, listener.phoneField.getText().toString().trim());
        Toast.makeText(listener.context, json == null ? "Request failed" : MainScreenCallback.text(json, "message"), Toast.LENGTH_SHORT).show();
        // finish decides whether a success also closes the screen; a failure leaves it open.
        if (ok && finish) listener.context.finish();
    }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        // A network failure shows a fixed message and stores nothing.
        Toast.makeText(listener.context, "Connection problem", Toast.LENGTH_SHORT).show();
    }
}
