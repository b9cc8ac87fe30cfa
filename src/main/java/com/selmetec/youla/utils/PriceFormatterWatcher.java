/*
 * Reformats a price in an EditText as the user types. The text is coloured by whether it exceeds a
 * maximum, cut to its leading number, given an integer part grouped by threes with non-breaking
 * spaces, and finished with the suffix. setup builds the watcher, which registers itself. Each
 * change rewrites the field, puts the cursor before the suffix and passes the result, or an empty
 * string, to the listener. The watcher unregisters while writing and compares against the last
 * written text, so its own edits do not loop.
 */
package com.selmetec.youla.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PriceFormatterWatcher implements TextWatcher {

    /**
     * Anchored at the start, with both groups optional, so it can match an empty string; the
     * suffix and anything after the number fall outside the match.
     */
    private static final Pattern REGEX_PATTERN = Pattern.compile("^([0-9]{1,10}+)?(\\.[0-9]{0,2})?");
    private String suffix;

    private EditText editText;
    /**
     * Last text written by the watcher, including separators and suffix.
     */
    private String current = "";
    private int afterTextLength;
    private long max;
    private OnPriceTextChangedListener listener;
    private int currentColor;
    private int errorColor;

    public static PriceFormatterWatcher setup(String suffix, EditText targetView, OnPriceTextChangedListener listener, long max){
        return new PriceFormatterWatcher(suffix, targetView, listener, max);
    }

    private PriceFormatterWatcher(String s, EditText et, OnPriceTextChangedListener l, long max) {
        suffix = s;
        editText = et;
        listener = l;
        this.max = max;

        currentColor = ContextCompat.getColor(editText.getContext(), R.color.accent);
        errorColor = ContextCompat.getColor(editText.getContext(), R.color.alert);

        editText.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().equals(current)) {
            editText.removeTextChangedListener(this);
            if(s.length() > 0){
                // The colour is chosen from the raw input, before it is trimmed and formatted.
                if(isPriceValid(s.toString())){
                    editText.setTextColor(currentColor);
                } else {
                    editText.setTextColor(errorColor);
                }

                // Separators from the previous formatting are removed before matching.
                String actual = s.toString().replaceAll("\u00a0", "");

                Matcher matcher = REGEX_PATTERN.matcher(actual);
                if (matcher.find()) {
                    String formattedNumber = matcher.group(0);

                    // Leading zeros collapse to one: "007" → "0", "00.5" → "0.5".
                    if(formattedNumber.startsWith("0")) {
                        formattedNumber = formattedNumber.contains(".") ? "0" + formattedNumber.substring(formattedNumber.indexOf(".")): "0";
                    }

                    if (formattedNumber.length() > 0) {
                        formattedNumber = getFormattedPrice(formattedNumber);

                        current = formattedNumber;
                        editText.setText(current);

                        // The cursor goes just before the suffix; e.g. 9 characters with a
                        // 2-character suffix puts it at 7.
                        afterTextLength = current.length() - suffix.length();
                        int position = populateCursorPosition();
                        try {
                            editText.setSelection(position);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                        if(listener != null){
                            listener.onPriceTextChangedListener(current);
                        }
                    } else {
                        // An empty match, e.g. input starting with a letter, clears the field and
                        // notifies the listener.
                        clearTextView();
                    }
                } else {
                    clearTextView();
                }
            } else {
                clearTextView();
            }

            editText.addTextChangedListener(this);
        }
    }

    private String getFormattedPrice(String formattedNumber){
        boolean hasCommaDigits = formattedNumber.contains(".");

        if (hasCommaDigits && formattedNumber.startsWith(".")) {
            formattedNumber = "0" + formattedNumber;
        }

        // Only the part before the dot is grouped; the dot and decimals are appended back
        // unchanged.
        String actualPrice = hasCommaDigits ? formattedNumber.substring(0, formattedNumber.indexOf(".")) : formattedNumber;

        float pow = actualPrice.length() / 3f;

        // Grouping starts above three digits: length 3 gives pow 1 and stays as is.
        if (pow > 1){
            int length = (int)pow + 1;

            String temp[] = new String[length];
            int len = actualPrice.length();

            // split the integer part into groups of three digits, starting from the right
            for (int i = 0; i < length; i++) {
                // E.g. "1234567": r = 4, 1, −2 gives "567", "234", "1", with a negative r clamped
                // to 0; when the length is a multiple of three, the leftmost group is empty.
                int r = len - (i + 1) * 3;

                temp[i] = actualPrice.substring(r > -1 ? r : 0, len - i * 3);
            }

            StringBuilder sb = new StringBuilder();

            for (int i = length; i > 0; i--) {
                // The empty leftmost group is appended while sb is still empty, so it adds no
                // separator: "123456" → "123 456".
                if(sb.length() > 0){
                    sb.append("\u00a0");
                }
                sb.append(temp[i-1]);
            }
            if (hasCommaDigits){
                sb.append(formattedNumber.substring(formattedNumber.indexOf(".")));
            }

            formattedNumber = sb.toString();
        }

        formattedNumber += suffix;

        return formattedNumber;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}

    private boolean isPriceValid(String price){
        // max 0 disables the check; the parsed price is in hundredths, so "1000.01" → 100001 is
        // compared against max.
        if(max != 0) {
            long priceFromString = getPriceFromString(price);

            if (priceFromString > 0 && priceFromString > max) {
                return false;
            }
        }

        return true;
    }

    private long getPriceFromString(String price) {
        try {
            // The suffix is used as a regular expression here; any exception yields -1, which
            // passes validation.
            String format = price.replaceAll(suffix, "");
            format = format.replaceAll("\u00a0", "");

            return format.length() > 0 ? (long) (TypeFormatter.parseDoubleSafely(format) * 100) : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    private int populateCursorPosition(){
        return afterTextLength;
    }

    private void clearTextView() {
        current = "";
        editText.setText(current);

        if(listener != null){
            listener.onPriceTextChangedListener(current);
        }
    }

    /**
     * Receives the formatted text with its suffix, or "" when the field is cleared.
     */
    public interface OnPriceTextChangedListener {

        void onPriceTextChangedListener(String currentPrice);
    }
}
