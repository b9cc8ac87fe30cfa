/*
 * Creates the AssetReader, handing it the Context registered under the "GlobalContext" qualifier,
 * the same one LoggerFactory uses, and the MapErrorListener resolved by type.
 */
package ru.brisarex.geo.mapssdk.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.brisarex.geo.mapssdk.error.MapErrorListener
import ru.brisarex.geo.mapssdk.map.webview.utils.AssetReader

internal object WebViewUtilsFactory : Function2<Scope, ParametersHolder, AssetReader> {
    override fun invoke(scope: Scope, params: ParametersHolder): AssetReader {
        val context: Context = scope.get(named("GlobalContext"))
        val errorListener: MapErrorListener = scope.get()
        return AssetReader(context, errorListener)
    }
}
