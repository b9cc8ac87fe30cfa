// Stand-in for the Play licensing library (LVL, com.google.android.vending.licensing): result callback.
package com.google.android.vending.licensing;

/**
 * a: allowed, b: not allowed, c: the check could not be made; each with the policy's reason code.
 */
public interface LicenseCheckerCallback {

    void a(int reason);

    void b(int reason);

    void c(int errorCode);
}
