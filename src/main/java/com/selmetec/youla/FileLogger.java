package com.selmetec.youla;

import android.content.Context;

public class FileLogger {

    /**
     * Keeps no reference to the context, so no Context is held by this object.
     */
    public FileLogger(Context context) {
    }
}
