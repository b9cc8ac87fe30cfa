package ru.pelraro.verify.core.utils;

/**
 * Makes the ids of verification sessions.
 */
public interface SessionIdGenerator {
    String generateId();
}
