/*
 * Startup initializer that sets up WorkManager with INFO-level logging, then publishes the
 * instance to the nullable workManager global.
 */
package ru.pelraro.gpslib.initializer

import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * [androidx.work.WorkManager] initializer
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class WorkManagerInitializer : Initializer<WorkManager> {
    override fun create(context: Context): WorkManager {
        val configuration = Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()
        // initialize may run only once per process. It throws if WorkManager was already
        // initialized, for example by its own default startup initializer.
        WorkManager.initialize(context, configuration)
        val instance = WorkManager.getInstance(context)
        // Once set, workManager is no longer null for the rest of the process.
        workManager = instance
        return instance
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        mutableListOf()
}
