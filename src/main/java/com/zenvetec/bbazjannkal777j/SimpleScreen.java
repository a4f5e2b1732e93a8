/*
 * A screen of one title, one text and a back button, for the screens that only show stored values.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.listeners.Translator;
import store.AppValues;
import support.HostActivity;

public abstract class SimpleScreen extends HostActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple);
        findViewById(R.id.screenBack).setOnClickListener(v -> finish());
    }

    public final void setTitleText(String title) {
        ((TextView) findViewById(R.id.screenTitle)).setText(Translator.translate(title == null ? "" : title));
    }

    /** Shows the action button with its translated label and its listener. */
    public final void action(int buttonId, String label, View.OnClickListener listener) {
        TextView button = findViewById(buttonId);
        button.setText(Translator.translate(label));
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    /** Shows the stored value of the key, or that there is nothing yet. */
    public final void showText(int viewId, String key) {
        showValue(viewId, AppValues.get(this, key));
    }

    /** Shows the value, or that there is nothing yet. */
    public final void showValue(int viewId, String value) {
        ((TextView) findViewById(viewId)).setText(TextUtils.isEmpty(value) ? Translator.translate("Nothing to show yet") : value);
    }
}
