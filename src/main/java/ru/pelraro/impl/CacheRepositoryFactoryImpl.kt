/*
 * Builds a cache repository for the given strategy: Foreground gets one timed by the scheduled
 * executor, and Background gets one timed by the work manager.
 */
package ru.pelraro.impl

import ru.pelraro.cache.CacheRepository
import ru.pelraro.cache.CacheRepositoryFactory
import ru.pelraro.common.data.Background
import ru.pelraro.common.data.Foreground
import ru.pelraro.common.data.Strategy
import ru.pelraro.logger.Logger
import ru.pelraro.workmanager.BackgroundWorkManager
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class CacheRepositoryFactoryImpl<T>: CacheRepositoryFactory<T> {

    override fun createCacheRepository(
        backgroundExecutor: ScheduledExecutorService,
        callbackExecutor: Executor,
        workManager: BackgroundWorkManager,
        strategy: Strategy,
        onExpiration: (List<T>) -> Unit,
        logger: Logger
    ): CacheRepository<T> {
        return when (strategy) {
            // Capacity 100 and a timeout of TimeUnit.MINUTES.toMillis(3), which is 180000 ms
            // between periodic flushes.
            Foreground -> ForegroundCacheRepository(
                100,
                TimeUnit.MINUTES.toMillis(3),
                backgroundExecutor,
                callbackExecutor,
                onExpiration,
                logger
            )
            // Same capacity of 100, but a 15-minute timeout, 900000 ms, handed to the work
            // manager's periodic job.
            Background -> BackgroundCacheRepository(
                100,
                TimeUnit.MINUTES.toMillis(15),
                workManager,
                onExpiration,
                logger,
                callbackExecutor
            )
        }
    }
}
