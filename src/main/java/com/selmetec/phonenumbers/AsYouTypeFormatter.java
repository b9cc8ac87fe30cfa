package com.selmetec.phonenumbers;

/**
 * Formats a phone number digit by digit, as it is typed, for one region.
 */
public class AsYouTypeFormatter {

    private final com.google.i18n.phonenumbers.AsYouTypeFormatter formatter;

    AsYouTypeFormatter(com.google.i18n.phonenumbers.AsYouTypeFormatter formatter) {
        this.formatter = formatter;
    }

    /** Clears what was typed so far. */
    public void a() {
        formatter.clear();
    }

    /** Adds a digit and returns the number formatted so far. */
    public String a(char nextChar) {
        return formatter.inputDigit(nextChar);
    }

    /** Adds a digit, remembering the cursor position after it, and returns the number formatted so far. */
    public String b(char nextChar) {
        return formatter.inputDigitAndRememberPosition(nextChar);
    }

    /** The remembered cursor position in the formatted number. */
    public int c() {
        return formatter.getRememberedPosition();
    }
}
