/*
 * Reformats an editable phone number after each change, using a formatter built for one ISO
 * region. It feeds every non-separator character of the text through the formatter and replaces
 * the whole text with the result, then places the cursor where the formatter reports. Two flags
 * guard this: replacing turns the callbacks caused by its own replace into no-ops, and
 * resetPending, set from the before and on callbacks, suspends formatting until the text is
 * cleared.
 */
package ru.galnorel.phone_input_field;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.selmetec.phonenumbers.AsYouTypeFormatter;
import com.selmetec.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class PhoneTextWatcher implements TextWatcher
{
    private AsYouTypeFormatter formatter;
    private boolean replacing = false;
    private boolean resetPending;

    /**
     * A null region is rejected at once because the formatter is built from it.
     */
    public PhoneTextWatcher(String countryIso) {
        super();
        if (countryIso == null) {
            throw new IllegalArgumentException();
        }

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.b();
        formatter = phoneUtil.h(countryIso);
    }

    /**
     * Uses the region code of the device locale.
     */
    public PhoneTextWatcher() {
        this(Locale.getDefault().getCountry());
    }

    /**
     * Removing characters that hasDigits flags puts the watcher into the pending state.
     */
    public void beforeTextChanged(CharSequence charSequence, int startAt, int before, int rangeChangedLength) {
        if (!replacing && !resetPending && before > 0
                && PhoneTextWatcher.hasDigits(charSequence, startAt, before))
        {
            resetFormatter();
        }
    }

    public void onTextChanged(CharSequence charSequence, int startAt, int before, int rangeChangedLength) {
        if (!replacing && !resetPending && rangeChangedLength > 0
                && PhoneTextWatcher.hasDigits(charSequence, startAt, rangeChangedLength))
        {
            resetFormatter();
        }
    }

    public synchronized void afterTextChanged(Editable s) {
        if (resetPending) {
            // While a reset is pending nothing is formatted; the flag clears only once the text is
            // empty, so formatting resumes with the first input after the field is cleared.
            resetPending = s.length() != 0;
        }
        else if (!replacing) {

            String formatted = formatSequence(s,
                    Selection.getSelectionEnd(s));

            //If not null
            if (formatted != null) {

                //Save the cursor position
                int cPost = formatter.c();

                replacing = true;
                //Replace all the text
                s.replace(0, s.length(), formatted, 0, formatted.length());
                // The cursor is moved only when the text came out exactly as formatted, since a
                // filter on the field may change or reject the replacement.
                if (formatted.equals(s.toString())) {

                    //Put the cursor where the formatter remembered it
                    Selection.setSelection(s, cPost);
                }

                replacing = false;
            }
        }

    }

    /**
     * Feeds each non-separator character to formatDigit one step late, so the cursor flag set at
     * index cursorPosition - 1 rides on the last such character at or before it. For 12 3 with the
     * cursor at 4, digitIndex is 3 and only the final 3 is sent with the flag. Returns null when
     * the text has no non-separator characters.
     */
    private String formatSequence(CharSequence charSequence, int cursorPosition) {
        boolean isCursor = false;
        int digitIndex = cursorPosition - 1;

        String ans = null;
        formatter.a();
        char lastChar = (char)0;

        for (int i = 0, content_len = charSequence.length(); i < content_len; i++) {
            char c = charSequence.charAt(i);

            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastChar != 0) {
                    ans = formatDigit(lastChar, isCursor);
                    isCursor = false;
                }
                lastChar = c;
            }

            if (i == digitIndex) {
                isCursor = true;
            }
        }
        if (lastChar != 0) {

            ans = formatDigit(lastChar, isCursor);
        }

        return ans;
    }

    /**
     * Chooses between two formatter calls depending on whether this character sits at the cursor.
     */
    private String formatDigit(char digit, boolean rememberPosition) {
        String formatted;

        if (rememberPosition) {
            formatted = formatter.b(digit);
        } else {
            //Ask for the next formatted string:
            formatted = formatter.a(digit);
        }

        return formatted;
    }


    /**
     * Marks a reset as pending, which suspends formatting in afterTextChanged until the text is
     * empty.
     */
    private void resetFormatter() {
        resetPending = true;
        formatter.a();
    }

    private static boolean hasDigits(CharSequence charSequence, int startAt, int count) {
        boolean ans = false;
        for (int i = startAt; i < startAt + count; i++) {
            if (! PhoneNumberUtils.isNonSeparator(charSequence.charAt(i))) {
                ans = true;
                break;
            }
        }
        return ans;
    }
}
