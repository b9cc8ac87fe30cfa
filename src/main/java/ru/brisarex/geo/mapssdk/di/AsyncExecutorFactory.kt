/*
 * Builds a HandlerAsyncExecutor as a Koin definition, resolving both constructor arguments from
 * the scope by type, so each must have a binding.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.brisarex.geo.mapssdk.async.AsyncExecutor
import ru.brisarex.geo.mapssdk.async.HandlerAsyncExecutor

internal object AsyncExecutorFactory : Function2<Scope, ParametersHolder, AsyncExecutor> {
    override fun invoke(scope: Scope, params: ParametersHolder): AsyncExecutor {
        return HandlerAsyncExecutor(scope.get(), scope.get())
    }
}
