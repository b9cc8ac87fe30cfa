// Stand-in for the myTarget SDK (com.my.target.CertData): the certificate a web view's SSL error is checked against.
package com.my.target;

import java.security.cert.X509Certificate;

public final class CertData {
    public final X509Certificate certificate;

    public CertData(X509Certificate certificate) {
        this.certificate = certificate;
    }
}
