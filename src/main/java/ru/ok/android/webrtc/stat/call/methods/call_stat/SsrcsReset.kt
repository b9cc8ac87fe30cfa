package ru.ok.android.webrtc.stat.call.methods.call_stat

import java.math.BigInteger
import ru.ok.android.webrtc.stat.rtc.Ssrc

class SsrcsReset {
    var lastSsrcs: Set<BigInteger> = emptySet()

    // Reports whether the set of ssrcs differs from the one seen on the previous call
    fun shouldReset(stats: List<Ssrc>) : Boolean {
        // Comparing sets ignores order and duplicates, and the first non-empty list reports true
        // because the stored set starts empty.
        val ssrcs = stats.map { it.ssrc }.toSet()

        val shouldReset = ssrcs != lastSsrcs

        lastSsrcs = ssrcs

        return shouldReset
    }
}
