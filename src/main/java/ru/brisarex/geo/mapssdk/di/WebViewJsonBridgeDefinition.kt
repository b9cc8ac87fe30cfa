/*
 * Builds MapToJsonConverter from the scope's unmodified Moshi; MapViewDelegateDefinition injects
 * this type as the delegate's propertiesMapAdapter.
 */
package ru.brisarex.geo.mapssdk.di

import com.squareup.moshi.Moshi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.map.webview.MapToJsonConverter

internal object WebViewJsonBridgeDefinition : Function2<Scope, ParametersHolder, MapToJsonConverter> {
    override fun invoke(scope: Scope, params: ParametersHolder): MapToJsonConverter {
        return MapToJsonConverter(
            moshi = scope.get<Moshi>()
        )
    }
}
