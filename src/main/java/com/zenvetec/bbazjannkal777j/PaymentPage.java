/*
 * Sets the user's payment number for GPay, PhonePe or Paytm (the intent's type 3, 2 or 1).
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.widget.TextView;

import app.listeners.PaymentSubmitListener;
import store.AppValues;
import support.HostActivity;

/**
 * Maps the type extra to a stored key name, fills the phone field from that key, and hands the
 * field and the type to PaymentSubmitListener.
 */
public class PaymentPage extends HostActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_page);
        String type = getIntent().getStringExtra("type");
        // Only 1 and 2 match; any other value, null included, shows GPAY. The listener gets 3 only
        // when type is null, so type 5 shows GPAY yet passes 5.
        String name = "1".equals(type) ? "PAYTM" : "2".equals(type) ? "PHONEPE" : "GPAY";
        TextView phone = findViewById(R.id.paymentPhone);
        String stored = AppValues.get(this, name);
        // A null stored value leaves the layout's own text in the field.
        if (stored != null) phone.setText(stored);
        ((TextView) findViewById(R.id.paymentTitle)).setText(name);
        findViewById(R.id.paymentSubmit).setOnClickListener(new PaymentSubmitListener(this, phone, type == null ? "3" : type));
        findViewById(R.id.paymentBack).setOnClickListener(v -> finish());
    }
}
