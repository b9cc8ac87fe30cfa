// Stand-in for the myTarget SDK (com.my.target.CertStore): the known certificate data; this build ships none, so every SSL error is cancelled.
package com.my.target;

public final class CertStore {
    private static volatile CertData certData;

    private CertStore() {
    }

    public static CertData get() {
        return certData;
    }
}
