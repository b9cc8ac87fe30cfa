// Stand-in for the maker's stat SDK holder (com.vk.stat.StatProvider): one Stat that keeps its settings and filter and sends nothing.
package com.vk.stat

import android.content.Context
import com.vk.dto.common.id.UserId
import com.vk.stat.model.StatEvent
import com.vk.stat.time.DefaultTimeProvider
import com.vk.stat.time.TimeProvider
import com.vk.stat.utils.EventFilter
import java.util.concurrent.TimeUnit

object StatProvider {

    private val stat: Stat by lazy { LocalStat() }

    @JvmStatic
    fun getInstance(): Stat = stat

    private class LocalStat : Stat() {
        @Volatile
        private var filter: EventFilter? = null
        @Volatile
        private var settings: Settings? = null

        override fun getEventFilter(): EventFilter? = filter

        override fun setEventFilter(filter: EventFilter) {
            this.filter = filter
        }

        override fun isEnable(): Boolean = settings != null

        /**
         * Keeps only the settings, which turn isEnable on; context and userIdProvider are ignored.
         */
        override fun initialize(context: Context, settings: Settings, userIdProvider: () -> UserId) {
            this.settings = settings
        }

        override fun timeProvider(): TimeProvider = settings?.timeProvider ?: DefaultTimeProvider()

        override fun netSendingEnabled(enabled: Boolean) {}

        override fun startSendDaemon() {}

        override fun flushAndClear() {}

        /**
         * Nothing is queued, so the callback runs at once on the calling thread.
         */
        override fun flush(callback: (() -> Unit)?) {
            callback?.invoke()
        }

        override fun clear() {}

        override fun awaitInitialization(timeout: Long, unit: TimeUnit) {}

        override fun setTestSettings(testSettings: TestSettings) {}

        override fun save(event: StatEvent, important: Boolean, saveState: Boolean, delayedTimestamp: Long?) {}
    }
}
