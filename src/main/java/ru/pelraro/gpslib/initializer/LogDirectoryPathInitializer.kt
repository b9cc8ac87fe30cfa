/*
 * Startup initializer that records the app-private files directory path in logDirectory.
 */
package ru.pelraro.gpslib.initializer

import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import androidx.startup.Initializer

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class LogDirectoryPathInitializer : Initializer<String> {

    override fun create(context: Context): String {
        // filesDir is internal storage owned by this app.
        logDirectory = context.filesDir.path
        return logDirectory
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        mutableListOf()
}
