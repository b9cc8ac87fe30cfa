/*
 * Reports each peer connection state change as a "connection_state_changed" event whose item
 * carries the state name in lower case, so CONNECTED is sent as "connected".
 */
package ru.ok.android.externcalls.sdk.stat.connection

import org.webrtc.PeerConnection

import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.externcalls.analytics.events.toEventItemValue
import ru.ok.android.webrtc.stat.call.methods.eventual.CallEventualStatSender

internal class PeerConnectionChangedStat(
    private val getEventualStatSender: () -> CallEventualStatSender?
) {
    fun onStateChanged(state: PeerConnection.PeerConnectionState) {
        // The sender is fetched on every call, and when it returns null the state change is
        // dropped without being reported.
        getEventualStatSender()?.send(
            event = "connection_state_changed",
            items = EventItemsMap(
                "connection_state" to state.name.lowercase().toEventItemValue()
            )
        )
    }
}
