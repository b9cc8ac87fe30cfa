/*
 * Builds a Moshi JSON instance with default settings and no custom adapters registered on the
 * builder.
 */
package ru.brisarex.geo.mapssdk.di

import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoshiFactory : Function2<Scope, ParametersHolder, Moshi> {
    override fun invoke(scope: Scope, params: ParametersHolder): Moshi {
        return Moshi.Builder().build()
    }
}
