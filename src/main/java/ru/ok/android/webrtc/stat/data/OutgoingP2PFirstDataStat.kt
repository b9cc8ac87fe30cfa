/*
 * Records the first-media-data statistic for outgoing direct calls: timing starts when any other
 * participant accepts, and a first-data event reaches the base component only under the checks
 * below.
 */
package ru.ok.android.webrtc.stat.data

import ru.ok.android.webrtc.RTCLog
import ru.ok.android.webrtc.stat.call.methods.eventual.CallEventualStatSender
import ru.ok.android.webrtc.stat.scheme.FirstMediaCallType
import ru.ok.android.webrtc.topology.StatsCallback
import ru.ok.android.webrtc.utils.time.TimeProvider

internal class OutgoingP2PFirstDataStat(
    private val isServerTopology: () -> Boolean,
    private val isCaller: Boolean,
    private val isJoined: Boolean,
    timeProvider: TimeProvider,
    eventualStatSender: CallEventualStatSender,
    logger: RTCLog
) : FirstDataStatComponent(timeProvider, eventualStatSender, logger) {

    override var callType: FirstMediaCallType = FirstMediaCallType.DIRECT_OUTGOING

    override val logTag = TAG

    override fun onAnyOtherAccept() {
        trackStart()
    }

    override fun onFirstData(stats: StatsCallback.Stats) {
        // Only direct calls placed by this side and not joined later are measured
        if (!isServerTopology() && isCaller && !isJoined) {
            super.onFirstData(stats)
        }
    }

    companion object {
        private const val TAG = "OutgoingP2PFirstDataStat"
    }
}
