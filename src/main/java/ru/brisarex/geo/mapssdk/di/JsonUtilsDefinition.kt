/*
 * Creates the MarkerJsonEncoder from the scope's Moshi and MarkerImageConverter, a new encoder per
 * call.
 */
package ru.brisarex.geo.mapssdk.di

import com.squareup.moshi.Moshi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.map.webview.utils.MarkerJsonEncoder
import ru.brisarex.geo.mapssdk.map.webview.utils.base64converters.MarkerImageConverter

internal object JsonUtilsDefinition : Function2<Scope, ParametersHolder, MarkerJsonEncoder> {
    override fun invoke(scope: Scope, params: ParametersHolder): MarkerJsonEncoder {
        return MarkerJsonEncoder(
            moshi = scope.get<Moshi>(),
            imageConverter = scope.get<MarkerImageConverter>()
        )
    }
}
