/*
 * SP, DP and TP bids: the panna groups of each kind; turning a kind off takes its pannas out of the
 * chosen ones.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.widget.CheckBox;

import app.listeners.SpdAnimationTask;
import app.listeners.SpdCheckedChangeListener;

public class spdptp extends BidScreen {
    public final String[][] spGroups = {{"127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569", "578"}};
    public final String[][] dpGroups = {{"118", "226", "244", "299", "334", "488", "550", "668", "677"}};
    public final String[] tpItems = {"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"};

    @Override
    protected String type() {
        return "sp_dp_tp";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CheckBox) findViewById(R.id.bidCheckSp)).setOnCheckedChangeListener(new SpdCheckedChangeListener(this, 0));
        ((CheckBox) findViewById(R.id.bidCheckDp)).setOnCheckedChangeListener(new SpdCheckedChangeListener(this, 1));
        ((CheckBox) findViewById(R.id.bidCheckTp)).setOnCheckedChangeListener(new SpdCheckedChangeListener(this, 2));
        addView.setOnClickListener(v -> addChecked(3, field1.getText().toString(), field2.getText().toString()));
        submitView.setOnClickListener(v -> submitPending());
        findViewById(R.id.btn_okay).setOnClickListener(v -> overlay.animate().alpha(0f).setDuration(150).withEndAction(new SpdAnimationTask(this, v, 0)).start());
    }

    /** Takes a panna out of the bids added so far. */
    public void unselect(String panna) {
        pending.removeIf(bid -> bid[0].equals(panna));
        showPending();
    }
}
