/*
 * Computes packet loss for the outgoing, non media share audio stream and stores it in a call stat
 * event map. The loss tracker is cleared when audio is off, when no streams are present, or when
 * the set of ssrcs changes, so loss is measured only against the current streams.
 * addOutgoingAudioStatsForCallStat wraps computeAudioLoss.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

import obnovel.AudioLossResult
import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.webrtc.RTCLog
import ru.ok.android.webrtc.stat.call.methods.loss.LossStat
import ru.ok.android.webrtc.stat.rtc.Ssrc
import ru.ok.android.webrtc.stat.scheme.CallStatMetric

class OutgoingAudioStatistics(
    private val logger: RTCLog,
) {
    /**
     * Keeps state between calls, so it must be cleared whenever the measured stream goes away or
     * changes.
     */
    private val audioLossStat = LossStat()

    private val ssrcsReset = SsrcsReset()
    private val lossStatReset = LossStat()

    fun computeAudioLoss(
        isAudioEnabled: Boolean,
        outgoingAudios: List<Ssrc.AudioSend>
    ): AudioLossResult? {
        if (!isAudioEnabled) {
            reset()
            return null
        }

        if (outgoingAudios.isEmpty()) {
            reset()
            return null
        }

        // Runs before the counts are read, so a new stream list clears the tracker first. The
        // first non-empty list counts as new, because the remembered set starts empty.
        if (ssrcsReset.shouldReset(outgoingAudios)) {
            reset()
        }

        // Only the regular (non media share) outgoing stream is measured
        val outgoingAudioStat = outgoingAudios.firstOrNull { it.isMediaShare == false }

        logger.log("TEST_TAG", "got ssrc ${Ssrc.AudioSend::class.simpleName}, is media share ${outgoingAudioStat?.isMediaShare}")

        // Here the result is null, but unlike the branches above, the tracker is not cleared.
        val stat = outgoingAudioStat ?: return null

        val audioLoss = audioLossStat.getLoss(stat.packetsSent, stat.packetsLost)

        return AudioLossResult(loss = audioLoss)
    }

    fun addOutgoingAudioStatsForCallStat(
        isAudioEnabled: Boolean,
        outgoingAudios: List<Ssrc.AudioSend>,
        map: EventItemsMap,
    ) {
        val audioLossResult = computeAudioLoss(isAudioEnabled, outgoingAudios)

        // A null result from any early return is passed straight to the map.
        map.set(CallStatMetric.AudioLoss.key, audioLossResult?.loss)
    }

    fun reset() {
        audioLossStat.reset()
        lossStatReset.reset()
    }
}
