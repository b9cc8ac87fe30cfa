// Stand-in for the calls SDK's listener of conversation events (ru.ok.android.externcalls.sdk.events.ConversationEventsListener).
package ru.ok.android.externcalls.sdk.events

import ru.ok.android.webrtc.HangupReason

interface ConversationEventsListener {
    fun onCallAccepted() {}
    fun onCallEnded(callEndInfo: CallEndInfo) {}
    fun onConnected() {}
    fun onDisconnected() {}
    fun onOpponentMediaChanged() {}
    fun onOpponentRegistered() {}

    class CallEndInfo(val reason: HangupReason?)
}
