/*
 * Startup initializer that builds InfoHelper from the app Context and publishes it to the
 * module-wide infoHelper.
 */
package ru.pelraro.gpslib.initializer

import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import androidx.startup.Initializer

/**
 * [InfoHelper] initializer
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class InfoHelperInitializer : Initializer<InfoHelper> {
    override fun create(context: Context): InfoHelper {
        // Assigning the global here is what makes infoHelper usable elsewhere.
        infoHelper = InfoHelper(context)
        return infoHelper
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        mutableListOf()
}
