/*
 * Supplies an OkHttpClient built with all of OkHttp's builder defaults, changing no timeouts,
 * interceptors or other settings.
 */
package ru.brisarex.geo.mapssdk.di

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, params: ParametersHolder): OkHttpClient {
        return OkHttpClient.Builder().build()
    }
}
