package ru.pelraro.verify.core.gcm;

/**
 * The push id could not be obtained.
 */
public class IdException extends Exception {
    public IdException(Throwable cause) {
        super(cause);
    }
}
