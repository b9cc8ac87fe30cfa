/*
 * Gathers statistics for the outgoing, non media share video stream into a call stat event map:
 * packet loss, NACK, PLI and FIR counts, frames encoded, adaptation changes, and bitrates from the
 * bandwidth estimate. Every tracker is cleared when video is off, when no stream exists, or when
 * the ssrc set changes, so values refer only to the current stream. Counters pass through
 * per-metric trackers that hold state between reports. Adaptation changes and bitrates are copied
 * from the report.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.webrtc.RTCLog
import ru.ok.android.webrtc.stat.call.methods.loss.LossStat
import ru.ok.android.webrtc.stat.rtc.RTCStat
import ru.ok.android.webrtc.stat.rtc.Ssrc
import ru.ok.android.webrtc.stat.scheme.CallStatMetric
import ru.ok.android.webrtc.stat.utils.LongDeltaStatExt

class OutgoingVideoStatistics(
    private val logger: RTCLog,
) {
    private val videoLossStat = LossStat()
    /**
     * Each tracker holds the previous report's state, so reset() clears them all together.
     */
    private val nacksReceivedStat = LongDeltaStatExt()
    private val pliReceivedStat = LongDeltaStatExt()
    private val firReceivedStat = LongDeltaStatExt()
    private val adaptationStat = LongDeltaStatExt()
    private val framesEncodedStat = LongDeltaStatExt()

    private val ssrcsReset = SsrcsReset()

    fun addOutgoingVideoStatisticsForCallStat(
        rtcStat: RTCStat,
        outgoingVideos: List<Ssrc.VideoSend>,
        isVideoEnabled: Boolean,
        map: EventItemsMap,
    ) {
        if (!isVideoEnabled) {
            reset()
            return
        }

        if (outgoingVideos.isEmpty()) {
            reset()
            return
        }

        if (ssrcsReset.shouldReset(outgoingVideos)) {
            reset()
        }

        // Only the regular (non media share) outgoing stream is measured
        val outgoingVideoStat = outgoingVideos.firstOrNull { it.isMediaShare == false }

        logger.log("TEST_TAG", "got ssrc ${Ssrc.VideoSend::class.simpleName}, is media share ${outgoingVideoStat?.isMediaShare}")

        val stat = outgoingVideoStat

        // Unlike the audio path, finding only media share streams clears every tracker and writes
        // nothing to the map.
        if (stat == null) {
            reset()
            return
        } else {
            map.set(
                CallStatMetric.VideoLoss.key,
                videoLossStat.getLoss(
                    currentMediaSent = stat.packetsSent,
                    currentMediaLoss = stat.packetsLost
                )
            )

            // -1 marks a value that is not available
            if (stat.nacksReceived != -1L) {
                // A skipped metric is not written, and its tracker keeps its previous state.
                map.set(
                    CallStatMetric.VideoNackReceived.key,
                    nacksReceivedStat.update(stat.nacksReceived),
                )
            }

            if (stat.pliReceived != -1L) {
                map.set(
                    CallStatMetric.VideoPliReceived.key,
                    pliReceivedStat.update(stat.pliReceived),
                )
            }

            if (stat.firReceived != -1L) {
                map.set(
                    CallStatMetric.VideoFirReceived.key,
                    firReceivedStat.update(stat.firReceived),
                )
            }

            // Written as reported, without going through adaptationStat, which is only ever reset.
            if (stat.adaptationChanges != -1L) {
                map.set(
                    CallStatMetric.VideoAdaptationChanges.key,
                    stat.adaptationChanges,
                )
            }

            if (stat.framesEncoded != -1L) {
                map.set(
                    CallStatMetric.VideoFramesEncoded.key,
                    framesEncodedStat.update(stat.framesEncoded),
                )
            }

            // Bitrates are written only when the report carries a video bandwidth estimate.
            rtcStat.bweForVideo?.let { bwe ->
                if (bwe.actualEncBitrate != -1L) {
                    map.set(
                        CallStatMetric.VideoBrEncode.key,
                        bwe.actualEncBitrate,
                    )
                }

                if (bwe.transmitBitrate != -1L) {
                    // Transmit and retransmit bitrates are divided by 1024 with integer division,
                    // so 2,560,000 becomes 2500. The encoder bitrate is written unscaled.
                    map.set(
                        CallStatMetric.VideoBrTransmit.key,
                        bwe.transmitBitrate / 1024,
                    )
                }

                if (bwe.retransmitBitrate != -1L) {
                    map.set(
                        CallStatMetric.VideoBrRetransmit.key,
                        bwe.retransmitBitrate / 1024,
                    )
                }
            }
        }
    }

    /**
     * Leaves the ssrc set remembered by ssrcsReset untouched. A stream that returns unchanged
     * after video was off is therefore not seen as a change, although its trackers were already
     * cleared.
     */
    fun reset() {
        nacksReceivedStat.reset()
        pliReceivedStat.reset()
        firReceivedStat.reset()
        adaptationStat.reset()
        framesEncodedStat.reset()
        videoLossStat.reset()
    }

}
