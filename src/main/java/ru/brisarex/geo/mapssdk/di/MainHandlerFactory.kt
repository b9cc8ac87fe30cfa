/*
 * Supplies a Handler bound to the main Looper, so anything posted through it runs on the Android
 * main thread.
 */
package ru.brisarex.geo.mapssdk.di

import android.os.Handler
import android.os.Looper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainHandlerFactory : Function2<Scope, ParametersHolder, Handler> {
    override fun invoke(scope: Scope, params: ParametersHolder): Handler {
        return Handler(Looper.getMainLooper())
    }
}
