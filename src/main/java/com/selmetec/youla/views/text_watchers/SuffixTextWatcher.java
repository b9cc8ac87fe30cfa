/*
 * Keeps a space-prefixed suffix at the end of an EditText. The constructor appends the suffix
 * once, moves the cursor to the end and registers this watcher. afterTextChanged then restores the
 * suffix after any edit that removes it. getText and isEmpty read the user's part in front of the
 * suffix.
 */
package com.selmetec.youla.views.text_watchers;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class SuffixTextWatcher implements TextWatcher {
    private EditText editText;
    private String suffix;

    public SuffixTextWatcher(EditText editText, int suffix) {
        this(editText, editText.getContext().getResources().getString(suffix));
    }

    public SuffixTextWatcher(EditText editText, String suffix) {
        this.editText = editText;
        // The space is stored as part of the suffix, so with "kg" the field shows "5 kg" and
        // getText returns "5".
        this.suffix = " " + suffix;
        Editable edit = editText.getText();
        if (edit != null) {
            editText.setText(edit + this.suffix);
        } else {
            editText.setText(this.suffix);
        }
        Selection.setSelection(editText.getText(),editText.getText().length());
        editText.addTextChangedListener(this);
    }

    public CharSequence getText() {
        Editable editable = editText.getText();
        return TextUtils.substring(editable, 0, TextUtils.indexOf(editable, suffix));
    }

    public boolean isEmpty() {
        if (editText.getText().toString().equals(suffix)) {
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Setting the bare suffix fires this callback again, but that text already ends with the
        // suffix, so the reset runs only once per bad edit.
        if (!s.toString().endsWith(suffix)) {
            editText.setText(suffix);
            Selection.setSelection(editText.getText(), 0);
        }
    }
}
