/*
 * Reads the debuggable bit from ApplicationInfo.flags by masking with FLAG_DEBUGGABLE.
 */
package ru.ok.android.commons.app

import android.content.pm.ApplicationInfo

public val ApplicationInfo.debuggable: Boolean
    @JvmName("isDebuggable")
    get() = (flags and ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE
