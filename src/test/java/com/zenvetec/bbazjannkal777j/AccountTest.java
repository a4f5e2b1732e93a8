/*
 * Robolectric tests that drive the Bank and Password screens against BackendTest's local backend
 * and check the toasts shown and the values stored.
 */
package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import store.AppValues;

/** Bank details and the password change, through the backend stand-in. */
public class AccountTest extends BackendTest {
    private static void type(Bank bank, int id, String text) {
        ((EditText) bank.findViewById(id)).setText(text);
    }

    /**
     * Both account fields match, so only the IFSC decides whether the form passes.
     */
    private static Bank bankWith(String ifsc) {
        Bank bank = Robolectric.buildActivity(Bank.class).setup().get();
        type(bank, R.id.bankHolderNameInput, "Demo Player");
        type(bank, R.id.bankAccountNumberInput, "123456789012");
        type(bank, R.id.bankAccountConfirmInput, "123456789012");
        type(bank, R.id.ifscCodeInput, ifsc);
        type(bank, R.id.bankNameInput, "State Bank");
        type(bank, R.id.branchNameInput, "Main Road");
        return bank;
    }

    @Test
    public void bankDetailsAreKeptOnceTheBackendTakesThem() {
        loginAs("demo", "demo123");
        // The IFSC is typed in lower case, while the check below expects it stored upper-cased.
        Bank bank = bankWith("sbin0001234");
        click(bank, R.id.submitButton);
        waitForToast("Details updated");
        assertEquals("SBIN0001234", AppValues.get(bank, "IFSC"));
        assertEquals("123456789012", AppValues.get(bank, "ACCOUNT"));
    }

    @Test
    public void malformedIfscAndMismatchedAccountAreRefused() {
        loginAs("demo", "demo123");
        Bank bank = bankWith("12AB");
        click(bank, R.id.submitButton);
        waitForToast("Invalid IFSC code");
        // A refused IFSC leaves no IFSC stored.
        assertNull(AppValues.get(bank, "IFSC"));
        type(bank, R.id.bankAccountConfirmInput, "999");
        click(bank, R.id.submitButton);
        // Read at once without waitFor, so this message must be shown synchronously by the click.
        assertEquals("Account Number & Confirm Account Number Not Match", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPasswordWorksAtTheNextSignIn() {
        loginAs("demo", "demo123");
        Password password = Robolectric.buildActivity(Password.class).setup().get();
        // Five characters, one short of the six-character minimum.
        password.passwordField.setText("short");
        password.confirmField.setText("short");
        password.submitButton.performClick();
        assertEquals("Password must be at least 6 characters", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        password.passwordField.setText("secret77");
        password.confirmField.setText("secret77");
        password.submitButton.performClick();
        waitForToast("Password changed");
        AppValues.put(password, "TOKEN", null);
        // loginAs waits until a new token is stored, so the test fails with "timed out" unless the
        // backend accepts the new password within 10 s.
        loginAs("demo", "secret77");
    }
}
