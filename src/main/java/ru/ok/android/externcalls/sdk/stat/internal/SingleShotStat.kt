package ru.ok.android.externcalls.sdk.stat.internal

import java.util.concurrent.atomic.AtomicBoolean

import ru.ok.android.webrtc.stat.call.methods.eventual.CallEventualStatSender

internal abstract class SingleShotStat(
    private val getEventualStatSender: () -> CallEventualStatSender?
) {
    private val reported = AtomicBoolean(false)

    // Runs the block only on the first call; later calls are ignored
    fun reportOnce(block: (CallEventualStatSender) -> Unit) {
        // compareAndSet lets only one caller pass, even under concurrency. The flag is set before
        // the sender lookup, so with no sender the event is lost for good.
        if (reported.compareAndSet(false, true)) {
            getEventualStatSender()?.let(block)
        }
    }
}
