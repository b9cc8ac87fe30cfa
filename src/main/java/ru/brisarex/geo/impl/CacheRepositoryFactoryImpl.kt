/*
 * Chooses the repository by strategy. Both variants flush at 100 items. Foreground also flushes
 * every three minutes using the scheduled executor, and Background flushes every fifteen minutes
 * using the work manager. The other dependencies are passed through unchanged.
 */
package ru.brisarex.geo.impl

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

import ru.brisarex.geo.cache.CacheRepository
import ru.brisarex.geo.cache.CacheRepositoryFactory
import ru.brisarex.geo.data.Background
import ru.brisarex.geo.data.Foreground
import ru.brisarex.geo.data.Strategy
import ru.brisarex.geo.logger.Logger
import ru.brisarex.geo.workmanager.BackgroundWorkManager

class CacheRepositoryFactoryImpl<T> : CacheRepositoryFactory<T> {
    override fun createCacheRepository(
        backgroundExecutor: ScheduledExecutorService,
        callbackExecutor: Executor,
        workManager: BackgroundWorkManager,
        strategy: Strategy,
        onExpiration: (List<T>) -> Unit,
        logger: Logger
    ): CacheRepository<T> = when(strategy) {
        Foreground -> ForegroundCacheRepository(
            capacity = 100,
            timeout = 3 * 60 * 1000L,
            backgroundExecutor = backgroundExecutor,
            callbackExecutor = callbackExecutor,
            onExpiration = onExpiration,
            logger = logger
        )
        Background -> BackgroundCacheRepository(
            capacity = 100,
            timeout = 15 * 60 * 1000L,
            workManager = workManager,
            onExpiration = onExpiration,
            logger = logger,
            callbackExecutor = callbackExecutor
        )
    }
}
