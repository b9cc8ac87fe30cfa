// Stand-in for the Play licensing library (LVL): the licence check; with no licence server it always refuses.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Checks the app's licence. No licence server is reachable in this build, so every check answers
 * "not licensed" (b with NOT_LICENSED), on the main thread.
 */
public class LicenseChecker {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
    }

    public synchronized void checkAccess(final LicenseCheckerCallback callback) {
        if (destroyed) {
            return;
        }
        handler.post(() -> callback.b(Policy.NOT_LICENSED));
    }

    public synchronized void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
