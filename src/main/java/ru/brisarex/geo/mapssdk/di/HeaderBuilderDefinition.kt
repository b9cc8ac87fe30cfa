/*
 * Each call creates a new PlatformHeaders with no dependencies; RequestExecutorDefinition resolves
 * this type for its executor.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.map.webview.header.PlatformHeaders

internal object HeaderBuilderDefinition : Function2<Scope, ParametersHolder, PlatformHeaders> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlatformHeaders {
        return PlatformHeaders()
    }
}
