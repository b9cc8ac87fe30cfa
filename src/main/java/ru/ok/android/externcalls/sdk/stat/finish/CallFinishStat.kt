/*
 * Sends one "call_finish" event per instance, carrying the end reason and the rate hints. It
 * relies on SingleShotStat, so any finish callback after the first is ignored.
 */
package ru.ok.android.externcalls.sdk.stat.finish

import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.externcalls.analytics.events.toEventItemValue
import ru.ok.android.externcalls.sdk.events.end.ConversationEndReason
import ru.ok.android.externcalls.sdk.rate.RateHint
import ru.ok.android.externcalls.sdk.stat.internal.SingleShotStat
import ru.ok.android.webrtc.stat.call.methods.eventual.CallEventualStatSender

internal class CallFinishStat(
    getEventualStatSender: () -> CallEventualStatSender?
) : SingleShotStat(getEventualStatSender) {

    private fun sendCallFinish(
        callEventualStatSender: CallEventualStatSender,
        reason: ConversationEndReason,
        rateReasons: List<RateHint>,
        errorText: String?,
        isCaller: Boolean
    ) {
        // A missed call seen from the caller's side is reported as a timeout
        val correctedReason =
            if (reason is ConversationEndReason.Missed && isCaller) ConversationEndReason.CallTimeout
            else reason
        // The error text becomes the event value, or an empty string when it is absent. Rate
        // reasons are sorted before joining, so the same hints in any order give the same string:
        // b, a becomes "a,b".
        callEventualStatSender.send(
            event = "call_finish",
            itemValue = (errorText ?: "").toEventItemValue(),
            items = EventItemsMap().apply {
                set("reason", correctedReason.key)
                set("rate_reasons", rateReasons.map { it.reason }.sorted().joinToString(","))
            }
        )
    }

    /**
     * If the sender is null on the first call, nothing is sent, and later calls are still ignored
     * because the flag is already set.
     */
    fun onCallFinished(
        reason: ConversationEndReason,
        rateReasons: List<RateHint>,
        errorText: String? = null,
        isCaller: Boolean,
    ) = reportOnce { sendCallFinish(it, reason, rateReasons, errorText, isCaller) }
}
