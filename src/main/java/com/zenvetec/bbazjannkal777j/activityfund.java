/*
 * The user's deposit and withdraw requests.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

public class activityfund extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Fund Requests");
        // Gives the body the fixed text fund_requests; this screen sets nothing else.
        showText(R.id.screenBody, "fund_requests");
    }
}
