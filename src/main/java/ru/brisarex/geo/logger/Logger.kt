package ru.brisarex.geo.logger

import android.util.Log

/**
 * Writes the tracker's log lines; message is a format string for args.
 */
interface Logger {

    fun log(message: String, vararg args: Any?)

    companion object {
        /** Writes to the Android log under tag. */
        fun android(tag: String): Logger = object : Logger {
            override fun log(message: String, vararg args: Any?) {
                Log.d(tag, if (args.isEmpty()) message else String.format(message, *args))
            }
        }
    }
}
