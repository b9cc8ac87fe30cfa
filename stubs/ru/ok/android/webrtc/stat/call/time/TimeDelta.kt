// Stand-in for the calls SDK's time base of call statistics (ru.ok.android.webrtc.stat.call.time.TimeDelta): milliseconds since creation or the last reset.
package ru.ok.android.webrtc.stat.call.time

import android.os.SystemClock

class TimeDelta {
    private var startMs: Long = SystemClock.elapsedRealtime()

    val timeDeltaMs: Long?
        get() = SystemClock.elapsedRealtime() - startMs

    fun reset() {
        startMs = SystemClock.elapsedRealtime()
    }
}
