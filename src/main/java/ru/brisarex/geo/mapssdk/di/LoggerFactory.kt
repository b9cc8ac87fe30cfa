/*
 * Creates the MapLogger as an AndroidLogger bound to the Context named "GlobalContext", so a
 * Context must be registered under that exact qualifier.
 */
package ru.brisarex.geo.mapssdk.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.brisarex.geo.mapssdk.logger.AndroidLogger
import ru.brisarex.geo.mapssdk.logger.MapLogger

internal object LoggerFactory : Function2<Scope, ParametersHolder, MapLogger> {
    override fun invoke(scope: Scope, params: ParametersHolder): MapLogger {
        val context: Context = scope.get(named("GlobalContext"))
        return AndroidLogger(context)
    }
}
