/*
 * Sends the map's debug, info and error lines to Logcat. Each level has a plain form and a
 * formatted form, and every formatted form goes through one shared helper.
 */
package ru.brisarex.geo.mapssdk.logger

import android.content.Context
import android.util.Log

/**
 * Writes the map's log lines to the Android log under "MapsSdk"; debug lines only in debuggable apps.
 */
internal class AndroidLogger(context: Context) : MapLogger {

    /**
     * Read once from the app's flags when the object is built, so a non-debuggable app drops every
     * debug line; info and error lines are always written.
     */
    private val debuggable =
        context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * With no values the message is logged as it is, so a literal % in it never reaches
     * String.format.
     */
    private fun format(message: String, values: Array<out Any>) =
        if (values.isEmpty()) message else String.format(message, *values)

    override fun debug(message: String) {
        if (debuggable) Log.d(TAG, message)
    }

    override fun debug(message: String, vararg values: Any) {
        if (debuggable) Log.d(TAG, format(message, values))
    }

    override fun info(message: String) {
        Log.i(TAG, message)
    }

    override fun info(message: String, vararg values: Any) {
        Log.i(TAG, format(message, values))
    }

    override fun error(message: String) {
        Log.e(TAG, message)
    }

    override fun error(message: String, vararg values: Any) {
        Log.e(TAG, format(message, values))
    }

    private companion object {
        const val TAG = "MapsSdk"
    }
}
