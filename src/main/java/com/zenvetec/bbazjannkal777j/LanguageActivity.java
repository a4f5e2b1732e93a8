/*
 * Chooses the language of the screens' texts: English or Hindi.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

import app.listeners.Translator;
import store.AppValues;

/**
 * The two buttons call choose with the code en or hi.
 */
public class LanguageActivity extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Language");
        action(R.id.screenAction1, "English", v -> choose("en"));
        action(R.id.screenAction2, "Hindi", v -> choose("hi"));
    }

    /**
     * Stores the code under LANGUAGE, then passes it to Translator.setLanguage and closes the
     * screen; screens already open are not refreshed here.
     */
    public void choose(String language) {
        AppValues.put(this, "LANGUAGE", language);
        Translator.setLanguage(this, language);
        finish();
    }
}
