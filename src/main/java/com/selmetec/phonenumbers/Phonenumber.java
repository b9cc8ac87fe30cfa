package com.selmetec.phonenumbers;

/**
 * Holder of the parsed phone number type.
 */
public final class Phonenumber {

    private Phonenumber() {
    }

    /**
     * A parsed phone number.
     */
    public static class PhoneNumber {

        final com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number;

        PhoneNumber(com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return number.toString();
        }
    }
}
