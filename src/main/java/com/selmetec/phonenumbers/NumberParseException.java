package com.selmetec.phonenumbers;

/**
 * Thrown when a string cannot be read as a phone number.
 */
public class NumberParseException extends Exception {

    NumberParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
