/*
 * Collects analytics events and sends them in batches to the AnalyticRepository given by init.
 * Each send runs on a coroutine scope backed by one thread, so the pending list is only changed on
 * that thread. A batch goes out at once when 50 events are waiting or when the caller asks for it.
 * Otherwise a repeating timer flushes five seconds after the last event. Each flush also flushes
 * the log sink cache.
 */
package com.ixrevan.sns.core.analytics

import com.ixrevan.log.cacher.SinkCache
import com.ixrevan.sns.core.data.model.SNSTrackEvents
import com.ixrevan.sns.core.data.source.analythic.AnalyticRepository
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

internal object Analytics {
    private var repository: AnalyticRepository? = null
    private var timer: Timer? = null

    var onSendCallback: ((SNSTrackEvents) -> Unit)? = null

    private val reScheduleIntervalMillis: Long
        get() = TimeUnit.SECONDS.toMillis(5)

    private val pendingEvents = ArrayList<SNSTrackEvents>()
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    var isEnabled: Boolean = true
        set(value) {
            field = value
        }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Each send that does not trigger a flush replaces the timer. The timer runs first after 5000
     * ms and then every 5000 ms, so quiet periods still flush, and an empty list only flushes the
     * sink cache.
     */
    private fun reScheduleTimer() {
        if (timer != null) {
            cancelTimer()
        }
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    flush()
                }
            }, reScheduleIntervalMillis, reScheduleIntervalMillis)
        }
    }

    fun send(event: SNSTrackEvents, immediately: Boolean) {
        if (!isEnabled) {
            return
        }
        scope.launch {
            onSendCallback?.invoke(event)
            pendingEvents.add(event)
            // For example, if 49 events are already pending, the 50th flushes even when
            // immediately is false.
            if (pendingEvents.size >= 50 || immediately) {
                flush()
            } else {
                reScheduleTimer()
            }
        }
    }

    fun shutdown() {
        onSendCallback = null
        cancelTimer()
    }

    private fun flush() {
        scope.launch {
            if (pendingEvents.isNotEmpty()) {
                // Copies the list before clearing it, so the repository gets a snapshot and new
                // events start a fresh batch. If init was never called, the cleared events are
                // dropped.
                val events = pendingEvents.toMutableList()
                pendingEvents.clear()
                repository?.send(events)
            }
            SinkCache.flush()
        }
    }

    fun init(repository: AnalyticRepository) {
        this.repository = repository
    }
}
