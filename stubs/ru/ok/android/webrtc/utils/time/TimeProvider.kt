// Stand-in for the calls SDK's clock (ru.ok.android.webrtc.utils.time.TimeProvider).
package ru.ok.android.webrtc.utils.time

interface TimeProvider {
    /** Milliseconds since boot, for measuring intervals. */
    fun elapsedRealtimeMs(): Long
}
