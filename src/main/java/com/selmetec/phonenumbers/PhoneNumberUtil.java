package com.selmetec.phonenumbers;

import java.util.Set;

/**
 * Parses, checks and formats phone numbers.
 */
public class PhoneNumberUtil {

    /** Output formats of a phone number. */
    public enum PhoneNumberFormat {
        E164,
        INTERNATIONAL,
        NATIONAL,
        RFC3966
    }

    private static volatile PhoneNumberUtil instance;

    private final com.google.i18n.phonenumbers.PhoneNumberUtil util;

    private PhoneNumberUtil(com.google.i18n.phonenumbers.PhoneNumberUtil util) {
        this.util = util;
    }

    /** The shared instance. */
    public static PhoneNumberUtil b() {
        PhoneNumberUtil result = instance;
        if (result == null) {
            synchronized (PhoneNumberUtil.class) {
                result = instance;
                if (result == null) {
                    result = new PhoneNumberUtil(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance());
                    instance = result;
                }
            }
        }
        return result;
    }

    /** The region codes (ISO 3166-1 two-letter) this util knows. */
    public Set<String> a() {
        return util.getSupportedRegions();
    }

    /** Parses number, reading it in defaultRegion when it has no leading plus. */
    public Phonenumber.PhoneNumber a(CharSequence number, String defaultRegion) throws NumberParseException {
        try {
            return new Phonenumber.PhoneNumber(util.parse(number, defaultRegion));
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            throw new NumberParseException(e.getMessage(), e);
        }
    }

    /** Formats number in the given format. */
    public String a(Phonenumber.PhoneNumber number, PhoneNumberFormat format) {
        return util.format(number.number,
                com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.valueOf(format.name()));
    }

    /** Whether number is a valid number of its region. */
    public boolean b(Phonenumber.PhoneNumber number) {
        return util.isValidNumber(number.number);
    }

    /** A formatter for numbers typed in regionCode. */
    public AsYouTypeFormatter h(String regionCode) {
        return new AsYouTypeFormatter(util.getAsYouTypeFormatter(regionCode));
    }
}
