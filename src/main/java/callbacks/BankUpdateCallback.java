/*
 * The answer to the bank details: once the backend keeps them, they are stored for the Bank screen.
 */
package callbacks;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.zenvetec.bbazjannkal777j.Bank;

import app.listeners.BankDetailsSubmitClick;
import app.listeners.MainScreenCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import store.AppValues;

/**
 * click must be set before either callback runs, or both throw; the five fields hold the values
 * that get stored on success.
 */
public final class BankUpdateCallback implements Callback<JsonObject> {
    public BankDetailsSubmitClick click;
    public String holderName, bankName, accountNumber, ifsc, branchName;

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        Bank bank = click.bank;
        // The overlay is hidden first on every answer, so the screen is usable again whether
        // saving worked or not.
        Bank.setOverlayVisible(bank, false);
        JsonObject json = response.body();
        // A null body or any status other than "success" shows the answer's message, or a fixed
        // text, and stores nothing.
        if (json == null || !"success".equals(MainScreenCallback.text(json, "status"))) {
            Toast.makeText(bank, json == null ? "Unable to save bank details" : MainScreenCallback.text(json, "message"), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only after the backend accepts them are the submitted values written under these keys,
        // replacing the old ones.
        AppValues.put(bank, "BANKHOLDER", holderName);
        AppValues.put(bank, "BANKNAME", bankName);
        AppValues.put(bank, "ACCOUNT", accountNumber);
        AppValues.put(bank, "IFSC", ifsc);
        AppValues.put(bank, "BRANCH", branchName);
        Toast.makeText(bank, MainScreenCallback.text(json, "message"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        Bank.setOverlayVisible(click.bank, false);
        Toast.makeText(click.bank, "Connection problem", Toast.LENGTH_SHORT).show();
    }
}
