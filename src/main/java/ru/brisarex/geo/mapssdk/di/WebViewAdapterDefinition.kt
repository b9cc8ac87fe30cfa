/*
 * Creates a JsResultParser on each call, handing it the scope's Moshi as is, without the extra
 * adapters other definitions add to their copies.
 */
package ru.brisarex.geo.mapssdk.di

import com.squareup.moshi.Moshi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.map.webview.JsResultParser

internal object WebViewAdapterDefinition : Function2<Scope, ParametersHolder, JsResultParser> {
    override fun invoke(scope: Scope, params: ParametersHolder): JsResultParser {
        return JsResultParser(
            moshi = scope.get<Moshi>()
        )
    }
}
