// Stand-in for the calls SDK's missing participant of a call (its id, connection and media state).
package ru.ok.android.webrtc.participant

import ru.ok.android.webrtc.media_options.MediaOptionState

class CallParticipant(val participantId: ParticipantId) {

    /** A participant's id; the device index tells apart several devices of one user. */
    data class ParticipantId(val id: Long, val deviceIdx: Int = 0) {
        fun toStringValue(): String = if (deviceIdx == 0) id.toString() else "$id:$deviceIdx"
    }

    /** A state key and value a participant publishes to the call. */
    data class ParticipantState(val participantId: ParticipantId, val key: String, val value: String?)

    /** The peer (device connection) on which the participant accepted the call. */
    data class Peer(val id: String)

    class MediaSettings(var isScreenCaptureEnabled: Boolean = false)

    var isCallAccepted: Boolean = false
    var acceptedCallPeer: Peer = Peer("")
    var isConnected: Boolean = false
    var audioOptionState: MediaOptionState = MediaOptionState.UNMUTED
    var videoOptionState: MediaOptionState = MediaOptionState.UNMUTED
    var screenshareOptionState: MediaOptionState = MediaOptionState.UNMUTED
    var isAudioEnabled: Boolean = false
    var isVideoEnabled: Boolean = false
    val mediaSettings: MediaSettings = MediaSettings()

    internal var isTalking: Boolean = false

    /** Talking counts only while the participant's audio is on. */
    fun isTalkingWithAudioCheck(): Boolean = isTalking && isAudioEnabled
}

fun CallParticipant.invokeSetTalking(talking: Boolean) {
    isTalking = talking
}
