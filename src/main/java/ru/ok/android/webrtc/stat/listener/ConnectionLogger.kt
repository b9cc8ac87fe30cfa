/*
 * Logs each change of the selected candidate pair and keeps the last pair, so every entry shows
 * the old pair, the new pair and the reason.
 */
package ru.ok.android.webrtc.stat.listener

import obnovel.CandidatePair
import org.webrtc.CandidatePairChangeEvent
import ru.ok.android.webrtc.RTCLog

internal class ConnectionLogger(private val logger: RTCLog) {

    /**
     * This is null before the first event, so the first entry prints null as the old pair.
     */
    private var lastCandidatePair: CandidatePair? = null

    fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {
        if (event == null) return
        val currentCandidatePair = CandidatePair(event.local, event.remote)
        logger.log(
            TAG, "Active connection: " + lastCandidatePair +
                    "-> " + currentCandidatePair + ", reason=" + event.reason
        )
        lastCandidatePair = currentCandidatePair
    }

    companion object {
        private const val TAG = "ConnectionLogger"
    }
}
