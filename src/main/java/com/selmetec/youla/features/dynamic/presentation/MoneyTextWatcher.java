/*
 * Keeps a price field formatted while the user types. afterTextChanged reparses the text, rewrites
 * it with no-break-space grouping from formatPrice and moves the cursor to the end. formatPrice
 * can also be called on its own to group a plain number string.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.selmetec.youla.utils.TypeFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MoneyTextWatcher implements TextWatcher {
    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The watcher is detached while the text is rewritten, because setText would otherwise
        // call afterTextChanged again; it is reattached at the end, also when the text is empty.
        editText.removeTextChangedListener(this);
        if (!TextUtils.isEmpty(editable)) {
            // No-break spaces are the group separators that formatPrice inserts, so they are
            // removed before parsing.
            final Double val = TypeFormatter.parseDoubleSafely(editable.toString().replaceAll("\u00A0", ""));
            BigDecimal bigDecimal = new BigDecimal(val);
            final DecimalFormat format = new DecimalFormat();
            format.setMinimumFractionDigits(0);
            format.setGroupingUsed(false);
            String newStr = format.format(bigDecimal);
            // Formatting drops a decimal point that was just typed and trailing zeros of the
            // fraction, so the integer part is formatted alone and the typed fraction is kept as it
            // is. The user can go on typing the fraction.
            final String text = editable.toString();
            if (text.contains(".")) {
                newStr = format.format(bigDecimal.setScale(0, RoundingMode.DOWN)) + text.substring(text.indexOf("."));
            }
            editText.setText(formatPrice(newStr));
            editText.setSelection(editText.getText().length());
        }
        editText.addTextChangedListener(this);
    }

    public static String formatPrice(String input) {
        // Strings of up to four characters, fraction included, stay ungrouped: "1234" is returned
        // as is.
        if (input.length() <= 4) {
            return input;
        }
        String[] split = null;
        boolean contains = false;
        if (input.contains(".")) {
            contains = true;
            split = input.split("\\.");
            input = split[0];
        }

        // A separator goes before each full group of three counted from the right, and the
        // leftmost is placed first. "1234567" gets one at index 1, then one at 8 - 3 = 5, giving
        // "1 234 567". When the length is a multiple of three the count drops by one so that no
        // separator leads, and a three-digit integer part gets none.
        final int rem = input.length() % 3;
        int x = input.length() / 3;
        int[] pass = new int[x];

        if (x > 1 || rem != 0) {
            if (rem == 0) {
                x--;
            }
            while (x > 0) {
                int lng = input.length();
                pass[x - 1] = input.length() - (x * 3);
                StringBuilder bd = new StringBuilder(input);
                input = bd.insert(lng - (x * 3), "\u00A0").toString();
                x--;
            }
        }
        if (contains) {
            // split drops a trailing empty piece, so "12345." keeps its point with no digits after
            // it.
            input = input + "." + (split.length <= 1 || TextUtils.isEmpty(split[1]) ? "" : split[1]);
        }

        return input;
    }
}
