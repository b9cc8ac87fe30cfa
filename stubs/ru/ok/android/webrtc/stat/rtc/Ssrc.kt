// Stand-in for the calls SDK's per-stream RTC statistics (ru.ok.android.webrtc.stat.rtc.Ssrc); -1 means not reported.
package ru.ok.android.webrtc.stat.rtc

import java.math.BigInteger

sealed class Ssrc(val ssrc: BigInteger) {

    abstract class Send(ssrc: BigInteger, val isMediaShare: Boolean? = null) : Ssrc(ssrc) {
        open val packetsSent: Long = -1L
        open val packetsLost: Long = -1L
    }

    class AudioSend(
        ssrc: BigInteger,
        isMediaShare: Boolean? = null,
        override val packetsSent: Long = -1L,
        override val packetsLost: Long = -1L
    ) : Send(ssrc, isMediaShare)

    class VideoSend(
        ssrc: BigInteger,
        isMediaShare: Boolean? = null,
        override val packetsSent: Long = -1L,
        override val packetsLost: Long = -1L,
        val nacksReceived: Long = -1L,
        val pliReceived: Long = -1L,
        val firReceived: Long = -1L,
        val adaptationChanges: Long = -1L,
        val framesEncoded: Long = -1L
    ) : Send(ssrc, isMediaShare)

    class VideoRecv(
        ssrc: BigInteger,
        val firSent: Long = -1L,
        val pliSent: Long = -1L,
        val freezeCount: Long = -1L,
        val framesDropped: Long = -1L
    ) : Ssrc(ssrc)
}
