/*
 * Changes the password of the signed-in user on the backend.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.listeners.PasswordClickListener;
import support.HostActivity;

/**
 * Only binds the views and gives the back and submit buttons a PasswordClickListener with index 0
 * and 1. The public fields make both password fields, the progress bar and the submit button
 * reachable from that listener.
 */
public class Password extends HostActivity {
    public EditText passwordField, confirmField;
    public ProgressBar progress;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        passwordField = findViewById(R.id.passwordField);
        confirmField = findViewById(R.id.confirmField);
        progress = findViewById(R.id.passwordProgress);
        submitButton = findViewById(R.id.passwordSubmit);
        findViewById(R.id.passwordBack).setOnClickListener(new PasswordClickListener(this, 0));
        submitButton.setOnClickListener(new PasswordClickListener(this, 1));
    }
}
