/*
 * Handles clicks on the password screen: action 0 returns to the main screen, and any other action
 * validates the new password and its confirmation before sending an update request. Validation
 * stops at the first failing rule, shows a toast and moves focus to the field at fault. On success
 * the progress view is shown and the submit button is disabled before the request is queued, with
 * ApiCallback receiving the response.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.Main_Screen;
import com.zenvetec.bbazjannkal777j.Password;
import com.zenvetec.bbazjannkal777j.api.api;

import callbacks.ApiCallback;
import network.ApiClientHolder;
import network.UpdateRequestBody;
import store.AppValues;
import ui.ViewHelper;

public final class PasswordClickListener implements View.OnClickListener {
    public final int action;
    public final Password activity;

    public PasswordClickListener(Password password, int action) {
        this.action = action;
        this.activity = password;
    }

    @Override
    public final void onClick(View view) {
        Password password = this.activity;
        switch (this.action) {
            case 0:
                Intent intent = new Intent(password, Main_Screen.class);
                // FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                password.startActivity(intent);
                // Finishing after starting the intent removes this screen, so back navigation does
                // not return to it.
                password.finish();
                return;
            default:
                String passwordText = ViewHelper.textOf(password.passwordField);
                String confirmText = ViewHelper.textOf(password.confirmField);
                if (passwordText.isEmpty()) {
                    Toast.makeText(password, "Fill Password", Toast.LENGTH_SHORT).show();
                    password.passwordField.requestFocus();
                    return;
                }
                // A 5-character entry is rejected here even when both fields match.
                if (passwordText.length() < 6) {
                    Toast.makeText(password, "Password must be at least 6 characters", Toast.LENGTH_SHORT).show();
                    password.passwordField.requestFocus();
                    return;
                }
                if (confirmText.isEmpty()) {
                    Toast.makeText(password, "Fill Confirm Password", Toast.LENGTH_SHORT).show();
                    password.confirmField.requestFocus();
                    return;
                }
                if (confirmText.length() < 6) {
                    Toast.makeText(password, "Confirm Password must be at least 6 characters", Toast.LENGTH_SHORT).show();
                    password.confirmField.requestFocus();
                    return;
                }
                // Equality is checked only after both fields pass the length rules, so a mismatch
                // message always refers to two entries of valid length.
                if (!passwordText.equals(confirmText)) {
                    Toast.makeText(password, "Password and Confirm Password do not match", Toast.LENGTH_SHORT).show();
                    password.confirmField.requestFocus();
                    return;
                } else {
                    // Disabling the button before queuing the call keeps a second tap from sending
                    // another update while the first is pending; nothing in this listener turns it
                    // back on.
                    password.progress.setVisibility(View.VISIBLE);
                    password.submitButton.setEnabled(false);
                    // The new password is the last of the twelve UpdateRequestBody arguments, and
                    // the other update fields are sent as empty strings.
                    ApiClientHolder.getInstance().create(api.class).UPDATE(new UpdateRequestBody(AppValues.get(password, "USERNAME"), AppValues.get(password, "TOKEN"), password.getString(2131821883), "", "", "", "", "", "", "", "", passwordText)).enqueue(new ApiCallback(19, password));
                    return;
                }
        }
    }
}
