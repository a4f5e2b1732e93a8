/*
 * Validates the bank-detail form when its submit button is clicked and, once every field passes,
 * sends an update request through the shared API client. Fields are checked in a fixed order:
 * holder name, account number, confirmation, IFSC, bank name, branch. The first failure shows a
 * toast, usually moves focus to that field, and stops. The request is built only when AppValues.get gives
 * non-empty TOKEN and USERNAME values for the Bank screen. The overlay is then shown, and a
 * BankUpdateCallback that carries this listener and the entered values receives the asynchronous
 * result.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.Bank;
import com.zenvetec.bbazjannkal777j.R;
import com.zenvetec.bbazjannkal777j.api.api;

import retrofit2.Call;

import callbacks.BankUpdateCallback;
import network.ApiClientHolder;
import network.UpdateRequestBody;
import store.AppValues;
import ui.ViewHelper;

public final class BankDetailsSubmitClick implements View.OnClickListener {

    public final Bank bank;
    public final EditText holderInput;
    public final EditText accountInput;
    public final EditText confirmInput;
    public final EditText ifscInput;
    public final EditText bankNameInput;
    public final EditText branchInput;

    /**
     * The Bank screen serves as the toast context, as the argument to AppValues.get and as the source of
     * the man_type string. Each EditText is read on click and refocused when its check fails.
     */
    public BankDetailsSubmitClick(
            Bank bank,
            EditText holderInput,
            EditText accountInput,
            EditText confirmInput,
            EditText ifscInput,
            EditText bankNameInput,
            EditText branchInput
    ) {
        this.bank = bank;
        this.holderInput = holderInput;
        this.accountInput = accountInput;
        this.confirmInput = confirmInput;
        this.ifscInput = ifscInput;
        this.bankNameInput = bankNameInput;
        this.branchInput = branchInput;
    }

    @Override
    public void onClick(View view) {
        final String holderName = ViewHelper.textOf(holderInput);
        String accountNo = ViewHelper.textOf(accountInput);
        String confirmNo = ViewHelper.textOf(confirmInput);
        // IFSC is the only value that is upper-cased, so " sbin0001 " becomes "SBIN0001". The
        // other fields keep their case after trimming.
        final String ifsc = ifscInput.getText().toString().trim().toUpperCase();
        final String bankName = ViewHelper.textOf(bankNameInput);
        final String branchName = ViewHelper.textOf(branchInput);

        if (holderName.isEmpty()) {
            Toast.makeText(bank, "Fill Account Holder Name", Toast.LENGTH_SHORT).show();
            holderInput.requestFocus();
            return;
        }

        if (accountNo.isEmpty()) {
            Toast.makeText(bank, "Fill Account Number", Toast.LENGTH_SHORT).show();
            accountInput.requestFocus();
            return;
        }

        // An empty confirmation field is filled with the account number.
        if (confirmNo.isEmpty()) {
            confirmInput.setText(accountNo);
            confirmNo = accountNo;
        }

        // This check runs after the auto-fill, so a blank confirmation always matches. A mismatch
        // shows a toast but moves no focus.
        if (!accountNo.equals(confirmNo)) {
            Toast.makeText(bank, "Account Number & Confirm Account Number Not Match", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ifsc.isEmpty()) {
            Toast.makeText(bank, "Fill IFSC Code", Toast.LENGTH_SHORT).show();
            ifscInput.requestFocus();
            return;
        }

        if (bankName.isEmpty()) {
            Toast.makeText(bank, "Fill Bank Name", Toast.LENGTH_SHORT).show();
            bankNameInput.requestFocus();
            return;
        }

        if (branchName.isEmpty()) {
            Toast.makeText(bank, "Fill Branch Name", Toast.LENGTH_SHORT).show();
            branchInput.requestFocus();
            return;
        }

        String token = AppValues.get(bank, "TOKEN");
        String musername = AppValues.get(bank, "USERNAME");

        // Both values go into the request body. If either is blank, nothing is sent and the
        // overlay is never shown.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(musername)) {
            Toast.makeText(bank, "Login data not available. Please login again.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The overlay is shown before the call is enqueued, and this method returns right after
        // enqueue. Anything that hides the overlay again has to happen on the callback path.
        Bank.setOverlayVisible(bank, true);

        // Only the user name, token, man_type string, bank name, account number and IFSC are sent.
        // The six other slots are empty strings. Holder and branch names do not go into the
        // request; they are handed to the callback instead.
        UpdateRequestBody updateRequestBody = new UpdateRequestBody(
                musername,
                token,
                bank.getString(R.string.man_type),
                "",
                "",
                "",
                bankName,
                accountNo,
                ifsc,
                "",
                "",
                ""
        );

        Call call = ApiClientHolder.getClient().create(api.class).UPDATE(updateRequestBody);
        // The callback's fields are all set before enqueue, so they are in place whenever the
        // response arrives. Holding this listener gives the callback the Bank screen and the
        // inputs.
        BankUpdateCallback updateCallback = new BankUpdateCallback();
        updateCallback.click = this;
        updateCallback.holderName = holderName;
        updateCallback.bankName = bankName;
        updateCallback.accountNumber = accountNo;
        updateCallback.ifsc = ifsc;
        updateCallback.branchName = branchName;
        call.enqueue(updateCallback);
    }
}
