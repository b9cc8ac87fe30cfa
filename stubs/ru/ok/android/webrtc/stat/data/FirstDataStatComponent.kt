// Stand-in for the calls SDK's base of first-media statistics (ru.ok.android.webrtc.stat.data.FirstDataStatComponent): the time from the tracked start to the first data, sent once.
package ru.ok.android.webrtc.stat.data

import ru.ok.android.externcalls.analytics.events.toEventItemValue
import ru.ok.android.webrtc.RTCLog
import ru.ok.android.webrtc.stat.call.methods.eventual.CallEventualStatSender
import ru.ok.android.webrtc.stat.scheme.FirstMediaCallType
import ru.ok.android.webrtc.topology.StatsCallback
import ru.ok.android.webrtc.utils.time.TimeProvider

internal abstract class FirstDataStatComponent(
    private val timeProvider: TimeProvider,
    private val eventualStatSender: CallEventualStatSender,
    private val logger: RTCLog
) {
    abstract var callType: FirstMediaCallType

    abstract val logTag: String

    private var startMs: Long? = null
    private var sent = false

    open fun onAnyOtherAccept() {
    }

    protected fun trackStart() {
        if (startMs == null) {
            startMs = timeProvider.elapsedRealtimeMs()
        }
    }

    open fun onFirstData(stats: StatsCallback.Stats) {
        val start = startMs ?: return
        if (sent) return
        sent = true
        val duration = timeProvider.elapsedRealtimeMs() - start
        logger.log(logTag, "first data after $duration ms (${callType.key})")
        eventualStatSender.send("first_media_${callType.key}", duration.toEventItemValue())
    }
}
