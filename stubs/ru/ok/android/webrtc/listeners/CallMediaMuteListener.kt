// Stand-in for the call engine's listener of mute changes (ru.ok.android.webrtc.listeners.CallMediaMuteListener).
package ru.ok.android.webrtc.listeners

import ru.ok.android.webrtc.participant.media.MuteEvent

interface CallMediaMuteListener {
    fun onMuteChanged(muteEvent: MuteEvent)

    fun onMuteStateInitialized(muteEvent: MuteEvent)
}
