package com.vk.stat

import android.content.Context
import com.vk.dto.common.id.UserId
import com.vk.stat.model.StatEvent
import com.vk.stat.model.VKStatEvent
import com.vk.stat.send.EmptyEventSender
import com.vk.stat.send.EventSender
import com.vk.stat.storage.DatabaseInfo
import com.vk.stat.storage.Storage
import com.vk.stat.strategy.ObsoleteEventsStrategy
import com.vk.stat.time.DefaultTimeProvider
import com.vk.stat.time.TimeProvider
import com.vk.stat.utils.EventFilter
import com.vk.stat.utils.EventGenerator
import com.vk.stat.utils.Platform
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Collects events from client and sends them to backend.
 */
abstract class Stat {
    companion object {
        const val TAG = "StatLog:"

        /**
         * Default file name and schema version 7, used unless Settings passes another dbInfo.
         */
        internal val VK_STAT_DB_INFO = DatabaseInfo("stat_events.db", 7)

        /**
         * Each call creates a new executor whose single thread carries the given name.
         */
        internal val DEFAULT_SINGLE_THREAD_POOL_FACTORY: (String) -> ExecutorService =
            { threadName -> Executors.newSingleThreadExecutor { Thread(it, threadName) } }

        /**
         * Saves [event] through the current instance; [saveImmediately] marks it to be written at once.
         */
        fun save(event: StatEvent, important: Boolean = false, saveImmediately: Boolean = false) {
            if (saveImmediately && event is VKStatEvent) event.setStoreImmediately(true)
            StatProvider.getInstance().save(event, important)
        }
    }

    abstract fun getEventFilter(): EventFilter?

    abstract fun setEventFilter(filter: EventFilter)

    abstract fun isEnable(): Boolean

    abstract fun initialize(context: Context, settings: Settings, userIdProvider : () -> UserId)

    abstract fun timeProvider(): TimeProvider

    /**
     * Allow or not event sending
     */
    abstract fun netSendingEnabled(enabled: Boolean): Unit

    /**
     * Start sending events to backend.
     */
    abstract fun startSendDaemon()

    /**
     * Flushes and clears out current event cache [Storage].
     */
    abstract fun flushAndClear()

    abstract fun flush(callback:(()->Unit)? = null)

    /**
     * Clear all sent or not sent events from storage
     */
    abstract fun clear()

    abstract fun awaitInitialization(timeout: Long, unit: TimeUnit)

    abstract fun setTestSettings(testSettings: TestSettings)

    /**
     * Only the two delay fields can change after construction. By default nothing is sent
     * (EmptyEventSender), and the user counts as not logged in.
     */
    class Settings(
        val eventGenerator: EventGenerator,
        val platforms: List<Platform>,
        /**
         * Metadata of database schema
         */
        val dbInfo: DatabaseInfo = VK_STAT_DB_INFO,
        val loggedInStateProvider: () -> Boolean = { false },
        val eventSender: EventSender = EmptyEventSender(),
        val timeProvider: TimeProvider = DefaultTimeProvider(),
        val singleThreadPoolFactory: ((threadName: String) -> ExecutorService) = DEFAULT_SINGLE_THREAD_POOL_FACTORY,
        val logOrFailProvider: ((Throwable) -> Unit)? = null,
        val obsoleteEventsStrategyProvider: () -> ObsoleteEventsStrategy = {
            ObsoleteEventsStrategy.DEFAULT
        },
        val saveStateOnEachEvent: Boolean = false
    ) {
        /**
         * Time in milliseconds before product events sending
         */
        var sendProductDelayMs = TimeUnit.SECONDS.toMillis(120)

        /**
         * Time in milliseconds before benchmark events sending
         */
        var sendBenchmarkDelayMs = TimeUnit.SECONDS.toMillis(45)

        // Cuts both delays from 120 s and 45 s to 1000 ms each. This cannot be undone here except
        // by setting the fields directly.
        fun sendImmediate() {
            sendProductDelayMs = TimeUnit.SECONDS.toMillis(1)
            sendBenchmarkDelayMs = TimeUnit.SECONDS.toMillis(1)
        }
    }

    /**
     * Settings for unit tests.
     */
    data class TestSettings(
        val unitTestStats: Boolean = false,
        val unitTestUiTracking: Boolean = false,
        val testStorage: Storage? = null,
        val testEventSender: EventSender? = null
    )

    /**
     * Save [event] into a storage
     */
    internal abstract fun save(event: StatEvent, important: Boolean, saveState: Boolean = false, delayedTimestamp: Long? = null)
}
