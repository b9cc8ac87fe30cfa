package ru.albenix.amru.net;

import android.content.Context;

/**
 * Lets an object carry an Android Context that can be replaced through setContext.
 */
public interface ContextHolder {

    /** Returns context held by this object */
    Context getContext();

    /** Set context to holder */
    void setContext(Context context);
}
