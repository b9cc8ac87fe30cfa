// Stand-in for the calls SDK's missing packet-loss meter of an outgoing stream.
package ru.ok.android.webrtc.stat.call.methods.loss

/** Loss in percent of the packets sent since the previous reading; null before a baseline or when nothing was sent. */
class LossStat {
    private var lastSent = -1L
    private var lastLost = -1L

    fun getLoss(currentMediaSent: Long, currentMediaLoss: Long): Float? {
        if (currentMediaSent < 0 || currentMediaLoss < 0) return null
        val hadBaseline = lastSent >= 0 && currentMediaSent >= lastSent && currentMediaLoss >= lastLost
        val sent = currentMediaSent - lastSent
        val lost = currentMediaLoss - lastLost
        lastSent = currentMediaSent
        lastLost = currentMediaLoss
        if (!hadBaseline || sent + lost <= 0) return null
        return lost * 100f / (sent + lost)
    }

    fun reset() {
        lastSent = -1L
        lastLost = -1L
    }
}
