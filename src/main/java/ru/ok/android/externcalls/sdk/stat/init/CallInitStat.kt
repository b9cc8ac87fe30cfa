/*
 * Reports a single "call_init" event per instance, with an empty value and a "source" item built
 * from the call type and the anonymous flag.
 */
package ru.ok.android.externcalls.sdk.stat.init

import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.externcalls.analytics.events.toEventItemValue
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.stat.internal.SingleShotStat
import ru.ok.android.externcalls.sdk.stat.internal.asString
import ru.ok.android.webrtc.stat.call.methods.eventual.CallEventualStatSender

internal class CallInitStat(
    private val callType: Conversation.CallType,
    isAnon: Boolean,
    getEventualStatSender: () -> CallEventualStatSender?
) : SingleShotStat(getEventualStatSender) {

    private val anonymous = isAnon

    private fun report(callEventualStatSender: CallEventualStatSender) {
        // The source comes from asString, so the anonymous flag overrides the call type: an
        // anonymous Outgoing call is sent as "anonym_join".
        callEventualStatSender.send(
            event = "call_init",
            itemValue = "".toEventItemValue(),
            items = EventItemsMap().apply {
                set("source", callType.asString(anonymous))
            }
        )
    }

    fun onCallInitialized() =
        reportOnce(::report)
}
