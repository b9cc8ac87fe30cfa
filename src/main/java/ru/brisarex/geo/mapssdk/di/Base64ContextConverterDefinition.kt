/*
 * Builds a MarkerImageConverter by resolving the weak Context reference qualified "LocalContext"
 * and passing the referenced Context to the converter.
 */
package ru.brisarex.geo.mapssdk.di

import android.content.Context

import java.lang.ref.WeakReference

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import ru.brisarex.geo.data.NoContextProvidedException
import ru.brisarex.geo.mapssdk.map.webview.utils.base64converters.MarkerImageConverter

internal object Base64ContextConverterDefinition : Function2<Scope, ParametersHolder, MarkerImageConverter> {
    override fun invoke(scope: Scope, params: ParametersHolder): MarkerImageConverter {
        // If the reference has been cleared, get() yields null and NoContextProvidedException is
        // thrown rather than building a converter without a context.
        return MarkerImageConverter(
            context = scope
                .get<WeakReference<Context>>(
                    qualifier = named(name = "LocalContext")
                )
                .get()
                ?: throw NoContextProvidedException()
        )
    }
}
