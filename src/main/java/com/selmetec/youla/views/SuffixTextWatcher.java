/*
 * Keeps an EditText holding an unsigned number of up to ten integer digits and two decimals,
 * followed by a fixed suffix. Each edit is cut to its leading numeric prefix, leading zeros are
 * collapsed, the suffix is added back and the cursor is placed before it.
 */
package com.selmetec.youla.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SuffixTextWatcher implements TextWatcher {
    
    /**
     * Both parts are optional, so it can match the empty string; for "1234.567 kg" it yields
     * "1234.56", dropping anything typed after the suffix.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("^([0-9]{1,10}+)?(\\.[0-9]{0,2})?");
    
    private String suffix;
    private boolean enabled = true;
    /**
     * Text this watcher last wrote, so an unchanged echo is skipped.
     */
    private String lastText = "";
    private EditText editText;

    /**
     * The watcher registers itself on the field, so callers need not keep it.
     */
    public static void attach(int resSuffix, EditText editText) {
        new SuffixTextWatcher(editText.getResources().getString(resSuffix), editText);
    }

    public static void attach(String suffix, EditText editText) {
        new SuffixTextWatcher(suffix, editText);
    }
    
    private SuffixTextWatcher(String suffix, EditText editText) {
        this.suffix = suffix;
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String newText = s.toString();
        if (newText.equals(lastText)) {
            return;
        }

        // Detached while rewriting so setText does not re-enter this method.
        editText.removeTextChangedListener(this);

        if (s.length() > 0) {
            Matcher pattern = NUMBER_PATTERN.matcher(s.toString());
            if (pattern.find()) {
                String group = pattern.toMatchResult().group(0);
                // Collapses leading zeros: "007.5" becomes ".5" then "0.5", and "05" becomes "0".
                if(group.startsWith("0")) {
                    if(group.contains(".")) {
                        group = group.substring(group.indexOf("."));
                        group = "0" + group;
                    } else {
                        group = "0";
                    }
                }
                if (group.length() > 0) {
                    lastText = group + suffix;
                    editText.setText(group + suffix);
                    // Cursor lands just before the suffix, e.g. after "12" in "12 kg".
                    editText.setSelection(lastText.length() - suffix.length());
                } else {
                    lastText = "";
                    editText.setText("");
                }
            } else {
                lastText = "";
                editText.setText("");
            }
        } else {
            lastText = "";
            editText.setText("");
        }

        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
