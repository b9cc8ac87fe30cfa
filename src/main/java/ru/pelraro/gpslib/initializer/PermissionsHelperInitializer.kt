/*
 * Startup initializer that constructs PermissionsHelper and publishes it to the module-wide
 * permissionsHelper global.
 */
package ru.pelraro.gpslib.initializer

import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import androidx.startup.Initializer

/**
 * [PermissionsHelper] initializer.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class PermissionsHelperInitializer : Initializer<PermissionsHelper> {
    override fun create(context: Context): PermissionsHelper {
        // Other code reads the global, so this assignment must happen before any permission check.
        permissionsHelper = PermissionsHelper(context)
        return permissionsHelper
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        mutableListOf()
}
