/*
 * Builds a CacheRepository from the given executors, work manager, logger and strategy;
 * onExpiration is the caller's receiver of the item lists the repository hands on.
 */
package ru.pelraro.cache

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import ru.pelraro.common.data.Strategy
import ru.pelraro.logger.Logger
import ru.pelraro.workmanager.BackgroundWorkManager

/**
 * Builds the cache repository for a collection strategy.
 */
interface CacheRepositoryFactory<T> {
    fun createCacheRepository(
        backgroundExecutor: ScheduledExecutorService,
        callbackExecutor: Executor,
        workManager: BackgroundWorkManager,
        strategy: Strategy,
        onExpiration: (List<T>) -> Unit,
        logger: Logger
    ): CacheRepository<T>
}
