/*
 * Produces the ListToJsonConverter with a Moshi derived from the scope's instance plus five
 * adapters: polyline, GeoJSON and circle sources, and line and fill layers.
 */
package ru.brisarex.geo.mapssdk.di

import com.squareup.moshi.Moshi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.map.webview.JsonCircleSourceAdapter
import ru.brisarex.geo.mapssdk.map.webview.JsonFillLayerAdapter
import ru.brisarex.geo.mapssdk.map.webview.JsonGeojsonSourceAdapter
import ru.brisarex.geo.mapssdk.map.webview.JsonLineLayerAdapter
import ru.brisarex.geo.mapssdk.map.webview.JsonPolylineSourceAdapter
import ru.brisarex.geo.mapssdk.map.webview.ListToJsonConverter

internal object GeoJsonAdaptersDefinition : Function2<Scope, ParametersHolder, ListToJsonConverter> {
    override fun invoke(scope: Scope, params: ParametersHolder): ListToJsonConverter {
        return ListToJsonConverter(
            moshi = scope
                .get<Moshi>()
                .newBuilder()
                .add(JsonPolylineSourceAdapter())
                .add(JsonGeojsonSourceAdapter())
                .add(JsonCircleSourceAdapter())
                .add(JsonLineLayerAdapter())
                .add(JsonFillLayerAdapter())
                .build()
        )
    }
}
