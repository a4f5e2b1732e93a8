/*
 * Double panna bulk bids: three digits and an amount each, confirmed on a panel before they are
 * sent; spoken as they are added.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.listeners.InsetsMarginListener;
import app.listeners.PanelClickHandler;

public class doublepanabulk extends BidScreen {
    /**
     * Set to the base screen's overlay in onCreate, so both names point at one view; it is null
     * before then.
     */
    public View confirmPanel;

    @Override
    protected String type() {
        return "double_panna_bulk";
    }

    @Override
    protected int ttsCode() {
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confirmPanel = overlay;
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bidRoot), new InsetsMarginListener(titleView, 0, submitView, 0, null));
        // Adds three digits from field1 at the amount in field2; the checks belong to addChecked.
        addView.setOnClickListener(v -> addChecked(3, field1.getText().toString(), field2.getText().toString()));
        // Submit only shows the panel; the bids go out from submitBets.
        submitView.setOnClickListener(v -> confirmPanel.setVisibility(View.VISIBLE));
        // PanelClickHandler gets case 0 for the okay button and case 1 for the overlay.
        findViewById(R.id.btn_okay).setOnClickListener(new PanelClickHandler(this, 0));
        overlay.setOnClickListener(new PanelClickHandler(this, 1));
    }

    public void submitBets() {
        // Hides the panel, then sends every pending bid through the base screen.
        confirmPanel.setVisibility(View.GONE);
        submitPending();
    }
}
