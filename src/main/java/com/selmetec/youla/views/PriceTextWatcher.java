/*
 * Formats a price in an EditText as the user types. It keeps at most ten integer digits and two
 * decimals, groups the integer part in threes with non-breaking spaces, adds a fixed suffix and
 * keeps the caret in front of that suffix. The watcher registers itself on the EditText in its
 * constructor. On each change it unhooks itself, rewrites the text and hooks back in, so its own
 * edit does not re-enter it. The text colour switches to the error colour when an optional maximum
 * is exceeded, and the listener receives every formatted or cleared value.
 */
package com.selmetec.youla.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.core.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PriceTextWatcher implements TextWatcher {

    private EditText editText;
    private String suffix;
    /**
     * Holds the last text this watcher wrote. A change equal to it is skipped, which stops the
     * rewritten text from being formatted a second time.
     */
    private String current = "";
    /**
     * The pattern is anchored at the start and made only of optional parts, so it matches even an
     * empty prefix. It takes up to ten digits, then an optional dot with up to two digits, and
     * drops anything after that, such as the suffix.
     */
    private static final Pattern REGEX_PATTERN = Pattern.compile("^([0-9]{1,10}+)?(\\.[0-9]{0,2})?");
    private OnPriceTextChangedListener listener;
    private int errorColor;
    private int currentColor;
    private String emptyPricePlaceholder = "";
    /**
     * This is set again whenever characters are inserted, so the empty-price placeholder is
     * written at most once each time the field is cleared.
     */
    private boolean needApplyEmptyPlaceholder = true;
    /**
     * 0 means no limit. The limit is compared with the price in hundredths, so a limit of 1000
     * units is written as 100000.
     */
    private long maxValue = 0L;
    //true - price == maxVal valid, false - price < maxVal valid
    private boolean includeMaxValue = true;

    /**
     * These two overloads do not return the watcher, which stays alive through the EditText it
     * registered on, so setIncludeMaxValue cannot be called on it.
     */
    public static void setup(int stringId, EditText editText, OnPriceTextChangedListener listener) {
        new PriceTextWatcher(editText.getResources().getString(stringId), editText, listener);
    }

    public static void setup(String string, EditText editText, OnPriceTextChangedListener listener) {
        new PriceTextWatcher(string, editText, listener);
    }

    public static PriceTextWatcher setup(String string, EditText editText, OnPriceTextChangedListener listener, int currentColor) {
        return new PriceTextWatcher(string, editText, listener, currentColor);
    }

    /**
     * Java resolves an int argument to the colour overload, so a maximum must be passed as a long,
     * for example 100000L.
     */
    public static PriceTextWatcher setup(String string, EditText editText, OnPriceTextChangedListener listener, long maxValue) {
        return new PriceTextWatcher(string, editText, listener, maxValue);
    }

    private PriceTextWatcher(String string, EditText editText, OnPriceTextChangedListener listener) {
        this.suffix = string;
        this.editText = editText;
        this.listener = listener;
        this.currentColor = ContextCompat.getColor(editText.getContext(), R.color.accent);
        this.errorColor = ContextCompat.getColor(editText.getContext(), R.color.alert);

        editText.addTextChangedListener(this);
    }

    public PriceTextWatcher(String string, EditText editText, OnPriceTextChangedListener listener, int currentColor) {
        this.suffix = string;
        this.editText = editText;
        this.listener = listener;
        this.currentColor = currentColor;
        this.errorColor = ContextCompat.getColor(editText.getContext(), R.color.alert);

        editText.addTextChangedListener(this);
    }

    public PriceTextWatcher(String string, EditText editText, OnPriceTextChangedListener listener, long maxValue) {
        this.suffix = string;
        this.editText = editText;
        this.listener = listener;
        this.maxValue = maxValue;
        this.currentColor = ContextCompat.getColor(editText.getContext(), R.color.accent);
        this.errorColor = ContextCompat.getColor(editText.getContext(), R.color.alert);

        editText.addTextChangedListener(this);
    }

    public void setIncludeMaxValue(boolean includeMaxValue) {
        this.includeMaxValue = includeMaxValue;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of inserted characters, and a pure deletion leaves it at 0.
        if (count > 0) {
            needApplyEmptyPlaceholder = true;
        }

        if (!s.toString().equals(current)) {
            editText.removeTextChangedListener(this);
            if (s.length() > 0) {
                // The colour is judged on the raw text, before formatting drops any characters
                // beyond the pattern.
                if (isPriceValid(s.toString())) {
                    editText.setTextColor(currentColor);
                } else {
                    editText.setTextColor(errorColor);
                }
                // Group separators are removed first, so the pattern sees only digits and the dot.
                Matcher matcher = REGEX_PATTERN.matcher( s.toString().replaceAll("\u00A0", ""));
                if(matcher.find()) {
                    String matchString = matcher.group(0);
                    // Leading zeros collapse, so "007" becomes "0" and "05.5" becomes "0.5".
                    if (matchString.startsWith("0")) {
                        if (matchString.contains(".")) {
                            matchString = "0".concat(matchString.substring(matchString.indexOf(".")));
                        } else {
                            matchString = "0";
                        }
                    }
                    if (matchString.length() > 0) {
                        String formatted = getFormattedPrice(matchString);
                        current = formatted;
                        editText.setText(formatted);
                        // This puts the caret just before the suffix, and the check keeps that
                        // index inside the text.
                        if (editText.getText().length() >= current.length() - suffix.length()) {
                            editText.setSelection(current.length() - suffix.length());
                        }
                        if(listener != null) listener.onPriceTextChangedListener(current);
                    } else {
                        clearTextView();
                    }
                } else {
                    clearTextView();
                }
            } else if (s.length() == 0 && !TextUtils.isEmpty(emptyPricePlaceholder) && needApplyEmptyPlaceholder) {
                    needApplyEmptyPlaceholder = false;
                    current = emptyPricePlaceholder;
                    editText.setText(emptyPricePlaceholder);
                if (editText.getText().length() >= current.length() - suffix.length()) {
                    editText.setSelection(current.length() - suffix.length());
                }
                if (listener != null) {
                    listener.onPriceTextChangedListener(current);
                }
            } else {
                clearTextView();
            }
            editText.addTextChangedListener(this);
        }
    }

    /**
     * Splits the integer part into three-digit blocks from the right and joins them with
     * non-breaking spaces. For "1234567", 7/3 is about 2.33, which gives 3 blocks "567", "234" and
     * "1", joined as "1 234 567" plus the suffix. Six digits give a ratio of exactly 2.0 and an
     * empty third block. That block adds no separator, because a separator is only added once the
     * builder has text. Three digits or fewer skip grouping.
     */
    private String getFormattedPrice(String matchString) {
        boolean hasDelimiter = matchString.contains(".");
        if(hasDelimiter && matchString.startsWith(".")) {
            // A bare ".5" becomes "0.5".
            matchString = "0".concat(matchString);
        }
        String rublesString = matchString;
        if (hasDelimiter) {
            rublesString = rublesString.substring(0, rublesString.indexOf("."));
        }

        int NUMBER_OF_DIGITS_IN_BLOCK = 3;
        float numberOfDigits = rublesString.length();
        float countNumber = (float) numberOfDigits / NUMBER_OF_DIGITS_IN_BLOCK;
        if (countNumber > 1.f) {
            int arraysize = (int) countNumber + 1;
            String[] numberArray = new String[arraysize];
            for (int i = 0; i < arraysize; i++) {
                int start = (int) numberOfDigits - (i + 1) * NUMBER_OF_DIGITS_IN_BLOCK;
                if (start <= -1) {
                    start = 0;
                }
                numberArray[i] = rublesString.substring(start, ((int) numberOfDigits - i * NUMBER_OF_DIGITS_IN_BLOCK));
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = arraysize; i > 0; i--) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\u00A0");
                }
                stringBuilder.append(numberArray[i - 1]);
            }
            if (hasDelimiter) {
                stringBuilder.append(matchString.substring(matchString.indexOf("."), matchString.length()));
            }

            matchString = stringBuilder.toString();
        }
        matchString += suffix;
        return matchString;
    }

    private boolean isPriceValid(String price) {
        boolean result = true;
        // A price at or below zero counts as valid, and so does text that does not parse.
        if (maxValue != 0L) {
            long priceFromString = getPriceFromString(price);
            if(priceFromString <= 0) {
                result = true;
            } else if(includeMaxValue) {
                // With a limit of 100000, the text "1000" gives 100000, which is valid here but
                // invalid in the strict branch below.
                result = priceFromString <= maxValue;
            } else {
                result = priceFromString < maxValue;
            }
        }
        return result;
    }

    private long getPriceFromString(String price) {
        long result = -1;
        try {
            // Strips the suffix and group separators, then scales the value to hundredths and
            // truncates: "25.5" gives 2550.
            price = price.replaceAll(suffix, "").replaceAll("\u00A0", "");
            if (price.length() > 0) {
                result = (long) (parseDouble(price) * 100f);
            }
        } catch (Exception e) {}
        return result;
    }

    private void clearTextView() {
        // Clearing the field also notifies the listener with an empty string.
        current = "";
        editText.setText("");
        if (listener != null) listener.onPriceTextChangedListener(current);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private double parseDouble(String val) {
        double result = 0;
        try {
            result = Double.parseDouble(val);
        } catch (Throwable ignored) {
        }
        return result;
    }

    public interface OnPriceTextChangedListener {
        void onPriceTextChangedListener(String val);
    }
}
