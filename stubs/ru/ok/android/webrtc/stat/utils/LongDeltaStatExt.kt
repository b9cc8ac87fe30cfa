// Stand-in for the calls SDK's missing meter of how much a growing counter rose since its last reading.
package ru.ok.android.webrtc.stat.utils

/** The rise since the previous update; null on the first one after a reset or when the counter fell. */
class LongDeltaStatExt {
    private var last: Long? = null

    fun update(value: Long): Long? {
        val previous = last
        last = value
        return if (previous == null || value < previous) null else value - previous
    }

    fun reset() {
        last = null
    }
}
