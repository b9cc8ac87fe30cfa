/*
 * Makes session IDs by filling 16 bytes from a freshly created SecureRandom and turning them into
 * a hex string through Utils.
 */
package ru.pelraro.verify.core.utils;

import java.security.SecureRandom;

import javax.inject.Inject;

public class SessionIdGeneratorImpl implements SessionIdGenerator {

    @Inject
    public SessionIdGeneratorImpl() {
    }

    @Override
    public String generateId() {
        PRNGFixes.apply();
        SecureRandom rnd = new SecureRandom();
        // 16 bytes gives 128 random bits per ID.
        byte[] sid = new byte[16];
        rnd.nextBytes(sid);
        return Utils.bytesToHexString(sid);
    }
}
