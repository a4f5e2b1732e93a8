/*
 * The sign-in screen: the backend checks the user name and password, and the USERNAME and TOKEN
 * that it answers are stored for the dashboard, which opens next.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.zenvetec.bbazjannkal777j.api.api;
import com.zenvetec.bbazjannkal777j.model.Basic_SendData;

import app.listeners.MainScreenCallback;
import network.ApiClientHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import store.AppValues;
import support.HostActivity;

/**
 * signIn checks the two inputs on the device, then sends the trimmed user name, the password, the
 * app_version string and the literal login through the Retrofit LOGIN call. While the call is
 * pending, the progress bar shows and the button is disabled; both callbacks undo this. On a
 * success status both values are stored, then Main_Screen starts in a cleared task.
 */
public class Login extends HostActivity {
    public EditText usernameInput, passwordInput;
    public Button loginButton;
    public ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        usernameInput = findViewById(R.id.usernameInput);
        passwordInput = findViewById(R.id.passwordInput);
        loginButton = findViewById(R.id.loginButton);
        progress = findViewById(R.id.loginProgress);
        loginButton.setOnClickListener(v -> signIn());
    }

    public void signIn() {
        // Only the user name is trimmed; the password is sent exactly as typed, spaces included.
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // The empty checks return before the progress bar or button change, so nothing needs
        // restoring.
        if (username.isEmpty()) {
            Toast.makeText(this, "Fill User Name", Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.isEmpty()) {
            Toast.makeText(this, "Fill Password", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before enqueue so repeated taps cannot start parallel calls.
        progress.setVisibility(View.VISIBLE);
        loginButton.setEnabled(false);
        ApiClientHolder.getClient().create(api.class)
                .LOGIN(new Basic_SendData(username, password, getString(R.string.app_version), "login"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        // On Android, Retrofit delivers callbacks on the main thread, so views can
                        // be changed here directly.
                        progress.setVisibility(View.GONE);
                        loginButton.setEnabled(true);
                        // body is null for a non-2xx response or an empty body; that case shows
                        // Login failed.
                        JsonObject json = response.body();
                        // Any status but the exact string success counts as a refusal and shows
                        // the reply's message.
                        if (json == null || !"success".equals(MainScreenCallback.text(json, "status"))) {
                            Toast.makeText(Login.this, json == null ? "Login failed" : MainScreenCallback.text(json, "message"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AppValues.put(Login.this, "USERNAME", MainScreenCallback.text(json, "username"));
                        AppValues.put(Login.this, "TOKEN", MainScreenCallback.text(json, "token"));
                        Intent intent = new Intent(Login.this, Main_Screen.class);
                        // CLEAR_TASK only works together with NEW_TASK; together they drop this
                        // screen and the rest of the task, so back does not return to the form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        // Network and conversion failures come here; the form is re-enabled so the
                        // user can try again.
                        progress.setVisibility(View.GONE);
                        loginButton.setEnabled(true);
                        Toast.makeText(Login.this, "Connection problem", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
