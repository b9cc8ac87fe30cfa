package com.selmetec.youla;

import android.content.Context;

/**
 * The older name of the analytics file logger; the logging itself is the impl class's.
 */
public class FileLogger extends com.selmetec.youla.analitycs.impl.FileLogger {

    /**
     * Keeps no reference to the context, so no Context is held by this object.
     */
    public FileLogger(Context context) {
        super(context);
    }
}
