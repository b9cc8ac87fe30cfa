/*
 * Each call creates a new Base64Encoder; it takes nothing from the scope or the parameters.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.map.webview.utils.base64converters.Base64Encoder

internal object Base64EncoderDefinition : Function2<Scope, ParametersHolder, Base64Encoder> {
    override fun invoke(scope: Scope, params: ParametersHolder): Base64Encoder {
        return Base64Encoder()
    }
}
