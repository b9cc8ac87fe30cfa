/*
 * Decides which stat events may be sent, admitting anonymous events only from a fixed set of kinds
 * and judging the rest by event kind, a product-type filter and per-kind time windows. Network,
 * image-network and audio-network benchmark events pass only while the force flag is set or the
 * current time in seconds is before the matching "until" field. An expired window is reset to 0
 * when it is checked, so these checks change state. The companion finds the VkEventFilter
 * installed in StatProvider, either directly or inside a CompositeEventFilter, so other code can
 * query the windows statically.
 */
package com.vk.stat.utils

import com.vk.core.util.lazyUnsafe
import com.vk.stat.StatProvider
import com.vk.stat.model.ProductStatEvent
import com.vk.stat.model.StatBenchmarkEvent
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.model.StatEvent
import com.vk.stat.model.isImportantBenchmark
import com.vk.stat.time.DefaultTimeProvider
import java.util.Locale

open class VkEventFilter(filteredEvents: List<String> = ArrayList(),
                         private val audioPlayerBufferingEnabled: Boolean = false) : EventFilter {
    private val timeProvider = DefaultTimeProvider()
    /**
     * Names passed to the constructor are copied here; a product event passes only when its
     * lowercased type name is in this set, or when the set is empty.
     */
    private val filteredEvents = HashSet<String>()

    /**
     * Deadlines in seconds, compared with DefaultTimeProvider.currentTimeSecs(), where 0 means the
     * window is closed; for example, a value of now + 60 lets network events through for the next
     * minute.
     */
    var sendNetworkEventsUntil = 0L
    var sendImageNetworkEventsUntil = 0L
    var sendAudioNetworkEventsUntil = 0L
    var isForceSendNetworkStat = false

    init {
        this.filteredEvents.addAll(filteredEvents)
        // clear() sets all three deadlines to 0, so a new filter starts with every window closed.
        clear()
    }

    override fun disallowProductEventsSend(): Boolean {
        // A non-empty type list means only the selected product types are wanted.
        return filteredEvents.isNotEmpty()
    }

    override fun isAvailable(event: StatEvent, anonymousEvent: Boolean): Boolean {
        if (anonymousEvent) {
            // Anonymous events pass if they are product events, one of four benchmark kinds, or
            // dev-null events whose key is in devNullAnonymAvailableKeys; checkEvent and the time
            // windows are never consulted here.
            if (event is ProductStatEvent
                    || (event is StatBenchmarkEvent && (event.isOpenWithUrl || event.isInstallReferrer || event.isAppStarts || event.isFeedApiTimelineLoading))
                    || (event is StatDevNullEvent && devNullAnonymAvailableKeys.contains(event.event.key))) {
                return true
            }
            return false
        } else {
            return checkEvent(event)
        }
    }

    override fun canLogEvents(): Boolean {
        // Logging is allowed only while the general network window is closed, and this check may
        // also reset an expired deadline.
        return !isNetworkEventsAvailable()
    }

    override fun clear() {
        sendNetworkEventsUntil = 0
        sendImageNetworkEventsUntil = 0
        sendAudioNetworkEventsUntil = 0
    }

    internal fun isNetworkEventsAvailable(): Boolean {
        if (isForceSendNetworkStat) {
            return true
        }
        if (!isEmptyTime(sendNetworkEventsUntil)) {
            // The comparison is strict, so once the current second reaches the deadline the window
            // is over and the field returns to 0, which lets later calls skip reading the clock.
            if (timeProvider.currentTimeSecs() < sendNetworkEventsUntil) {
                return true
            } else {
                sendNetworkEventsUntil = 0
            }
        }
        return false
    }

    internal fun isImageNetworkEventsAvailable(): Boolean {
        if (isForceSendNetworkStat) {
            return true
        }
        if (!isEmptyTime(sendImageNetworkEventsUntil)) {
            if (timeProvider.currentTimeSecs() < sendImageNetworkEventsUntil) {
                return true
            } else {
                sendImageNetworkEventsUntil = 0
            }
        }
        return false
    }

    internal fun isAudioNetworkEventsAvailable(): Boolean {
        // While audio player buffering is enabled, audio network events are rejected even if
        // sending is forced.
        if (audioPlayerBufferingEnabled) {
            return false
        }
        if (isForceSendNetworkStat) {
            return true
        }
        if (!isEmptyTime(sendAudioNetworkEventsUntil)) {
            if (timeProvider.currentTimeSecs() < sendAudioNetworkEventsUntil) {
                return true
            } else {
                sendAudioNetworkEventsUntil = 0
            }
        }
        return false
    }

    protected fun checkEvent(event: StatEvent): Boolean {
        // Important benchmarks, product events that pass the type filter, and every dev-null event
        // are accepted at once.
        val eventDoAvailable = (event is StatBenchmarkEvent && event.isImportantBenchmark())
                || (event is ProductStatEvent && (filteredEvents.isEmpty() || filteredEvents.contains(event.type.name.lowercase(Locale.US))))
                || event is StatDevNullEvent
        if (eventDoAvailable) {
            return true
        }
        // Only benchmark events reach the per-kind checks below; any other event type is rejected.
        if (event !is StatBenchmarkEvent) {
            return false // skip unknown events
        }
        // The branches are checked in order, so an event flagged as several kinds is judged only
        // by the first matching window.
        if (event.isNetworkCommon) {
            return isNetworkEventsAvailable()
        } else if (event.isAudioNetworkItem) {
            //простой таймер
            return isAudioNetworkEventsAvailable()
        } else if (event.isImageNetworkItem) {
            //простой таймер
            return isImageNetworkEventsAvailable()
        }
        // The remaining benchmark kinds pass on their flags alone; any other benchmark is dropped.
        return event.isVideoAudioMsgEvent
                || event.isFeedApiTimelineLoading
                || event.isPostingMetricsTimeline
                || event.isMarusiaPerfomance || event.isNetworkAudioStallItem
    }

    companion object {
        private val devNullAnonymAvailableKeys by lazyUnsafe { createDevNullAnonymAvailableKeys() }

        private fun createDevNullAnonymAvailableKeys(): Set<String> {
            return setOf(
                    "app_starts_perf_common",
                    "app_starts_perf_net",
                    "app_starts_perf_ftr",
                    "energy_consumption",
                    "memory_leaks",
                    "on_low_memory",
                    "application_exit_info",
                    "out_of_memory"
            )
        }

        /**
         * Returns the first VkEventFilter among a composite's filters, or null if none is
         * installed, in which case the static checks below return false.
         */
        private fun findVkEventFilter(): VkEventFilter? {
            val eventFilter = StatProvider.getInstance().getEventFilter()
            if (eventFilter is VkEventFilter) {
                return eventFilter
            } else if (eventFilter is CompositeEventFilter) {
                return eventFilter.filters.firstOrNull { it is VkEventFilter } as VkEventFilter?
            }
            return null
        }

        fun isNetworkEventsAvailable(): Boolean {
            return findVkEventFilter()?.isNetworkEventsAvailable() ?: false
        }

        fun isAudioNetworkEventsAvailable(): Boolean {
            return findVkEventFilter()?.isAudioNetworkEventsAvailable() ?: false
        }

        fun isImageNetworkEventsAvailable(): Boolean {
            return findVkEventFilter()?.isImageNetworkEventsAvailable() ?: false
        }

        fun isEmptyTime(time: Long): Boolean {
            return time == 0L
        }
    }
}
