/*
 * Implements every TextWatcher callback as a no-op, so a subclass overrides only the callbacks it
 * needs.
 */
package com.selmetec.youla.activities.email;

import android.text.Editable;
import android.text.TextWatcher;

public class TextWatcherAdapter implements TextWatcher {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
