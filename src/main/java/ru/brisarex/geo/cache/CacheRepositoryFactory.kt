/*
 * Holds the buffer capacity and timeout constants and a factory contract that builds a
 * CacheRepository. The factory takes a scheduled executor for background work and a separate
 * executor for callbacks. It also takes a work manager, a Strategy, a logger and an expiration
 * callback that receives the expired items as a list.
 */
package ru.brisarex.geo.cache

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

import ru.brisarex.geo.data.Strategy
import ru.brisarex.geo.logger.Logger
import ru.brisarex.geo.workmanager.BackgroundWorkManager

const val BUFFER_CAPACITY: Int = 100
/**
 * This evaluates to 900000, or fifteen minutes if read as milliseconds. The foreground value below
 * is 180000, or three minutes.
 */
const val BACKGROUND_BUFFER_TIMEOUT: Long = 1000 * 60 * 15
const val FOREGROUND_BUFFER_TIMEOUT: Long = 1000 * 60 * 3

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
