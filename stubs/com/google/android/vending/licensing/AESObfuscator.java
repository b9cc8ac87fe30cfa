// Stand-in for the Play licensing library (LVL): the AES obfuscator of cached licence answers (keeps its inputs only).
package com.google.android.vending.licensing;

public class AESObfuscator implements Obfuscator {

    private final byte[] salt;
    private final String applicationId;
    private final String deviceId;

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
        this.salt = salt.clone();
        this.applicationId = applicationId;
        this.deviceId = deviceId;
    }
}
