// Stand-in for the calls SDK's missing snapshot of a peer connection's RTC statistics.
package ru.ok.android.webrtc.stat.rtc

/** Bandwidth estimation of the video sent; -1 means not reported. */
class Bwe(
    val actualEncBitrate: Long = -1L,
    val transmitBitrate: Long = -1L,
    val retransmitBitrate: Long = -1L,
)

class RTCStat(val bweForVideo: Bwe? = null)
