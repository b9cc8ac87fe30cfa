package ru.pelraro.auth.sdk;

/**
 * Receives the outcome of a sign-in step.
 */
public interface MailRuCallback<R, E> {

    void onResult(R result);

    void onError(E error);
}
