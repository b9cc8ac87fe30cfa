/*
 * Supplies an ExecutorService backed by one worker thread, so submitted tasks run one at a time in
 * submission order.
 */
package ru.brisarex.geo.mapssdk.di

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleThreadExecutorFactory: Function2<Scope, ParametersHolder, ExecutorService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}
