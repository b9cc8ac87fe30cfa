package ru.pelraro.verify.core.storage;

import android.content.Context;

/**
 * The older installation record of the library, kept in the library's preferences.
 */
public final class UnsafeInstallation {

    static final String PREFERENCES = "libverify_preferences";
    static final String KEY = "installation_id";

    private UnsafeInstallation() {
    }

    public static boolean hasInstallation(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).contains(KEY);
    }
}
