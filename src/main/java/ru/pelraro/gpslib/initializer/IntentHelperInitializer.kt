/*
 * Startup initializer that creates IntentHelper from the app Context and stores it in the
 * module-wide intentHelper.
 */
package ru.pelraro.gpslib.initializer

import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import androidx.startup.Initializer

/**
 * [IntentHelper] initializer
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class IntentHelperInitializer : Initializer<IntentHelper> {
    override fun create(context: Context): IntentHelper {
        // The global assignment is the hand-off. The returned value is only what startup caches.
        intentHelper = IntentHelper(context)
        return intentHelper
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        mutableListOf()
}
