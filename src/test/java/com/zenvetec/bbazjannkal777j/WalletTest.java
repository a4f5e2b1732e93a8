/*
 * Drives the wallet screens under Robolectric as the demo account: the deposit limits and the
 * deposit screen first, then the Paytm number set from withdrawals. The first test follows the
 * Intent that the dashboard's wallet button starts into a freshly built AddPoint, then on to
 * PointView. The second builds WithdrawPoint directly and reaches PaymentPage. Each check reads
 * the latest toast, so every assertion must follow the click that raised it.
 */
package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import store.AppValues;

/** Adding points within the backend's limits, and the payment numbers of withdrawals. */
public class WalletTest extends BackendTest {
    @Test
    public void addPointsChecksTheLimitsAndOpensTheDeposit() {
        loginAs("demo", "demo123");
        Main_Screen main = dashboard();
        click(main, R.id.btnRefreshWallet);
        // A one-element array lets the lambda keep the Intent it finds, since a lambda can't
        // assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        AddPoint add = Robolectric.buildActivity(AddPoint.class, next[0]).setup().get();
        // 20 is under the 100 minimum, and 60000 below is over the 50000 maximum, so neither
        // submit may leave this screen.
        add.amountInput.setText("20");
        click(add, R.id.addSubmit);
        assertEquals("Minimum Deposit is 100 Rs", ShadowToast.getTextOfLatestToast());
        add.amountInput.setText("60000");
        click(add, R.id.addSubmit);
        assertEquals("Maximum Deposit is 50000 Rs", ShadowToast.getTextOfLatestToast());
        click(add, R.id.amount500);
        click(add, R.id.addSubmit);
        PointView point = nextScreen(add, PointView.class);
        assertEquals("500", text(point, R.id.pointAmount));
        assertEquals("demo@upi", text(point, R.id.pointUpi));
        click(point, R.id.pointGpay);
        // Robolectric has no Google Pay app installed, so this click ends in the not-installed
        // toast.
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paytmNumberFromWithdrawIsCheckedAndStored() {
        loginAs("demo", "demo123");
        WithdrawPoint withdraw = Robolectric.buildActivity(WithdrawPoint.class).setup().get();
        click(withdraw, R.id.screenAction3);
        PaymentPage page = nextScreen(withdraw, PaymentPage.class);
        assertEquals("PAYTM", text(page, R.id.paymentTitle));
        ((android.widget.TextView) page.findViewById(R.id.paymentPhone)).setText("12345");
        click(page, R.id.paymentSubmit);
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) page.findViewById(R.id.paymentPhone)).setText("9876543210");
        click(page, R.id.paymentSubmit);
        waitForToast("Details updated");
        // A successful submit also stores the number under the key PAYTM, which is read back here
        // through the page.
        assertEquals("9876543210", AppValues.get(page, "PAYTM"));
    }
}
