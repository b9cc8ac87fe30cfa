package ru.pelraro.verify.core.storage;

import android.content.Context;

import java.io.File;

/**
 * The installation record of the library, kept in a file of the app's private storage.
 */
public final class Installation {

    static final String FILE_NAME = "libverify_installation";

    private Installation() {
    }

    public static boolean hasInstallation(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        return file.exists() && file.length() > 0;
    }
}
