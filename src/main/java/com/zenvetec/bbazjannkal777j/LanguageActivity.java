/*
 * Chooses the language of the screens' texts: English or Hindi.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.h2_2;

import app.listeners.Translator;

public class LanguageActivity extends SimpleScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("Language");
        action(R.id.screenAction1, "English", v -> choose("en"));
        action(R.id.screenAction2, "Hindi", v -> choose("hi"));
    }

    public void choose(String language) {
        h2_2.I(this, "LANGUAGE", language);
        Translator.setLanguage(this, language);
        finish();
    }
}
