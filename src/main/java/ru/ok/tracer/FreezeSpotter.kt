/*
 * Measures stalls on the main thread by posting a message to the main looper every 16 ms and
 * keeping the largest gap between handled ticks. go() starts the tick loop. resolveFreezeAndAnr
 * reports an ANR once, when the current gap is over 5000 ms; otherwise it reports the largest
 * freeze seen, counting the current gap.
 */
package ru.ok.tracer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import kotlin.math.max
import ru.ok.tracer.utils.TracerEvents

object FreezeSpotter {

    private val handler: Handler = Handler(Looper.getMainLooper()) { onHandlerTick(it) }
    private val intervalMs = 16L
    @Volatile
    private var lastTickTime = 0L

    @Volatile
    private var maxFreezeMs = 0L

    @Volatile
    private var anrReported = false

    private fun onHandlerTick(msg: Message): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        // Example: ticks handled at 1000 ms and 1250 ms record a 250 ms gap, far above the 16 ms
        // interval.
        synchronized(this) { maxFreezeMs = max(maxFreezeMs, (currentTime - lastTickTime)) }
        lastTickTime = currentTime
        msg.target.sendEmptyMessageDelayed(0, this.intervalMs)
        return true
    }

    fun go() {
        this.lastTickTime = SystemClock.elapsedRealtime()
        this.handler.sendEmptyMessageDelayed(0, this.intervalMs)
    }

    fun resolveFreezeAndAnr() {
        val freeze = SystemClock.elapsedRealtime() - this.lastTickTime
        if(freeze > 5000L && !anrReported) {
            TracerEvents.eventANR(freeze.toInt())
            anrReported = true
            return
        }

        val maxFreeze = synchronized(this) {
            maxFreezeMs = max(maxFreezeMs, freeze)
            maxFreezeMs
        }
        TracerEvents.eventFreeze(maxFreeze.toInt())
    }
}
