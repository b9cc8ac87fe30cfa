/*
 * Reports a detection by the keyword spotter as a bad-call event.
 */
package ru.ok.android.externcalls.sdk.stat.kws

import kotlin.math.roundToInt

import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.externcalls.analytics.events.toEventItemValue
import ru.ok.android.webrtc.stat.call.methods.eventual.CallEventualStatSender

internal class ConversationKwsStat(
    private val getEventualStatSender: () -> CallEventualStatSender?
) {
    fun onKeyword(confidence: Float) {
        // Confidence is scaled to a rounded percentage, so 0.873 becomes 87, and the item is a
        // fixed string stored under "string_value".
        getEventualStatSender()?.send(
            "bad_call_detected_by_audio_spotter",
            (confidence * 100).roundToInt().toEventItemValue(),
            EventItemsMap().set("string_value", "не слышу")
        )
    }
}
