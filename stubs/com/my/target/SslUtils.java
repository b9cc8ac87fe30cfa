// Stand-in for the myTarget SDK (com.my.target.SslUtils): an SSL error is verified only when the page's certificate is exactly the known one.
package com.my.target;

import android.net.http.SslError;
import android.os.Build;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public final class SslUtils {
    private SslUtils() {
    }

    public static boolean verify(SslError sslError, X509Certificate known) {
        if (sslError == null || known == null || sslError.getCertificate() == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        X509Certificate actual = sslError.getCertificate().getX509Certificate();
        try {
            return actual != null && Arrays.equals(actual.getEncoded(), known.getEncoded());
        } catch (CertificateEncodingException e) {
            return false;
        }
    }
}
