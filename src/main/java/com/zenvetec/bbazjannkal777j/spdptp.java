/*
 * SP, DP and TP bids: the panna groups of each kind; turning a kind off takes its pannas out of the
 * chosen ones.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.widget.CheckBox;

import java.util.ArrayList;

import app.listeners.SpdAnimationTask;
import app.listeners.SpdCheckedChangeListener;

public class spdptp extends BidScreen {
    public final String[][] spGroups = pannaRows(3);
    public final String[][] dpGroups = pannaRows(2);
    public final String[] tpItems = pannaRows(1)[0];

    /**
     * The pannas of a kind, by their count of different digits (3 single, 2 double, 1 triple): one
     * row per ank (the last digit of their sum), digits rising with 0 after 9; the triples in one row.
     */
    public static String[][] pannaRows(int distinct) {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        for (int ank = 0; ank < 10; ank++) rows.add(new ArrayList<>());
        for (int x = 1; x <= 10; x++) {
            for (int y = x; y <= 10; y++) {
                for (int z = y; z <= 10; z++) {
                    int kinds = 1 + (x != y ? 1 : 0) + (y != z ? 1 : 0);
                    if (kinds == distinct) rows.get(distinct == 1 ? 0 : (x + y + z) % 10).add("" + x % 10 + y % 10 + z % 10);
                }
            }
        }
        rows.removeIf(ArrayList::isEmpty);
        String[][] table = new String[rows.size()][];
        for (int i = 0; i < table.length; i++) table[i] = rows.get(i).toArray(new String[0]);
        return table;
    }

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
