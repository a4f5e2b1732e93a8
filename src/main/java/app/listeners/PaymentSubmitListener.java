/*
 * Validates a phone number and sends it as a payment-account update for one of three payment
 * types. The number must be non-empty and, once trimmed, exactly ten digits. The type string "1",
 * "2" or "3" then decides which UpdateRequestBody slot receives the number, and the queued call's
 * callback gets the matching label. Any other type sends nothing and shows a toast.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.PaymentPage;
import com.zenvetec.bbazjannkal777j.api.api;

import callbacks.PaymentNumberCallback;
import network.ApiClientHolder;
import network.UpdateRequestBody;
import retrofit2.Call;
import store.AppValues;

public final class PaymentSubmitListener implements View.OnClickListener {
    public final PaymentPage context;
    public final TextView phoneField;
    public final String paymentType;

    public PaymentSubmitListener(PaymentPage paymentPage, TextView phoneField, String paymentType) {
        this.context = paymentPage;
        this.phoneField = phoneField;
        this.paymentType = paymentType;
    }

    @Override
    public final void onClick(View view) {
        String paymentName;
        boolean isEmpty = phoneField.getText().toString().isEmpty();
        Context paymentPage = this.context;
        if (isEmpty) {
            Toast.makeText(paymentPage, "Fill Phone Number", Toast.LENGTH_SHORT).show();
            return;
        }
        // matches needs the whole trimmed string to be digits, so "12345 67890" or an 11-digit
        // number is rejected. The trimmed text is also what goes into the request.
        if (!phoneField.getText().toString().trim().matches("\\d{10}")) {
            Toast.makeText(paymentPage, "Invalid Phone Number", Toast.LENGTH_SHORT).show();
            return;
        }
        api service = ApiClientHolder.getInstance().create(api.class);
        String token = AppValues.get(paymentPage, "TOKEN");
        String username = AppValues.get(paymentPage, "USERNAME");
        String type = this.paymentType;
        Call call = null;
        // Type 1 puts the number in the sixth argument, type 2 in the fifth and type 3 in the
        // fourth; all other update fields stay empty.
        if ("1".equals(type)) {
            call = service.UPDATE(new UpdateRequestBody(username, token, paymentPage.getString(2131821883), "", "", phoneField.getText().toString().trim(), "", "", "", "", "", ""));
            paymentName = "PAYTM";
        } else if ("2".equals(type)) {
            call = service.UPDATE(new UpdateRequestBody(username, token, paymentPage.getString(2131821883), "", phoneField.getText().toString().trim(), "", "", "", "", "", "", ""));
            paymentName = "PHONEPE";
        } else if ("3".equals(type)) {
            call = service.UPDATE(new UpdateRequestBody(username, token, paymentPage.getString(2131821883), phoneField.getText().toString().trim(), "", "", "", "", "", "", "", ""));
            paymentName = "GPAY";
        } else {
            paymentName = null;
        }
        // call stays null only when no type matched, and that is what triggers the error toast.
        if (call != null) {
            call.enqueue(new PaymentNumberCallback(22, this, paymentName, false));
        } else {
            Toast.makeText(paymentPage, "Payment type not selected properly", Toast.LENGTH_SHORT).show();
        }
    }
}
