/*
 * Computes the packet-loss fraction between successive cumulative lost and sent counter readings
 * and exposes the latest interval deltas.
 */
package ru.ok.android.webrtc.stat.utils

internal class LossCalc {
    private var lastLost: Long = 0
    private var lastSent: Long = 0

    private var _lostDiff: Long = 0
    private var _sentDiff: Long = 0

    val lostDiff: Long
        get() = _lostDiff
    val sentDiff: Long
        get() = _sentDiff

    /**
     * The deltas from the last update stay readable after reset.
     */
    fun reset() {
        lastLost = 0
        lastSent = 0
    }

    fun update(newLost: Long, newSent: Long): Double {
        val lostDiff = (newLost - lastLost).coerceAtLeast(0)
        val sentDiff = (newSent - lastSent).coerceAtLeast(0)
        _lostDiff = lostDiff
        _sentDiff = sentDiff
        // Loss is lost divided by lost plus sent for the interval, so 5 lost and 95 sent gives
        // 0.05; an interval with no packets gives 0.
        val packetsLoss = when {
            sentDiff == 0L && lostDiff == 0L -> 0.0
            else -> lostDiff / (sentDiff + lostDiff).toDouble()
        }
        lastLost = newLost
        lastSent = newSent
        return packetsLoss
    }

}
