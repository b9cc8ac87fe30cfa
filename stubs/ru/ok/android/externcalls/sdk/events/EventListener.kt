// Stand-in for the calls SDK's listener of conversation events, older form (ru.ok.android.externcalls.sdk.events.EventListener).
package ru.ok.android.externcalls.sdk.events

import org.json.JSONObject
import ru.ok.android.webrtc.HangupReason

interface EventListener {
    fun onCallAccepted() {}
    fun onCallEnded(hangupReason: HangupReason?) {}
    fun onCallUnexpectedlyEnded() {}
    fun onCameraBusy() {}
    fun onCameraChanged() {}
    fun onConnected() {}
    fun onCustomData(json: JSONObject) {}
    fun onDestroyed() {}
    fun onDisconnected() {}
    fun onLocalMediaChanged() {}
    fun onMicrophoneForciblyMuted() {}
    fun onOpponentMediaChanged() {}
    fun onOpponentRegistered() {}
}
