package ru.pelraro.verify.core.utils;

import android.os.Build;

/**
 * The SecureRandom seeding fixes for old platforms (Android 4.3 and before). Later platforms seed
 * SecureRandom correctly, and the app's minimum is above those versions, so nothing is applied.
 */
public final class PRNGFixes {

    private PRNGFixes() {
    }

    public static void apply() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        FileLog.d("PRNGFixes", "platform %d is not supported", Build.VERSION.SDK_INT);
    }
}
