/*
 * Provides the Moshi JsonAdapter for JsonEvent, built from a copy of the scope's Moshi that
 * registers an explicit enum adapter for JsonEventType.
 */
package ru.brisarex.geo.mapssdk.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.map.webview.JsonEvent
import ru.brisarex.geo.mapssdk.map.webview.JsonEventType

internal object JsonEventAdapterDefinition : Function2<Scope, ParametersHolder, JsonAdapter<JsonEvent>> {
    override fun invoke(scope: Scope, params: ParametersHolder): JsonAdapter<JsonEvent> {
        return scope.get<Moshi>()
            .newBuilder()
            .add(JsonEventType::class.java, EnumJsonAdapter.create(JsonEventType::class.java))
            .build()
            .adapter(JsonEvent::class.java)
    }
}
