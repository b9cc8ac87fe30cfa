/*
 * Builds the RequestExecutor from three scope dependencies: the OkHttpClient, PlatformHeaders and
 * the MapErrorListener.
 */
package ru.brisarex.geo.mapssdk.di

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.error.MapErrorListener
import ru.brisarex.geo.mapssdk.map.webview.header.PlatformHeaders
import ru.brisarex.geo.mapssdk.map.webview.request.RequestExecutor

internal object RequestExecutorDefinition : Function2<Scope, ParametersHolder, RequestExecutor> {
    override fun invoke(scope: Scope, params: ParametersHolder): RequestExecutor {
        // A new executor per call; whether the client, headers and listener are shared between
        // executors depends on how those types are registered.
        return RequestExecutor(
            client = scope.get<OkHttpClient>(),
            platformHeaders = scope.get<PlatformHeaders>(),
            errorListener = scope.get<MapErrorListener>()
        )
    }
}
