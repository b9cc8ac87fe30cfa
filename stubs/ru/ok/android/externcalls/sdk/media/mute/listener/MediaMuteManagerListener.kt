// Stand-in for the calls SDK's listener of mute changes (ru.ok.android.externcalls.sdk.media.mute.listener.MediaMuteManagerListener).
package ru.ok.android.externcalls.sdk.media.mute.listener

import ru.ok.android.webrtc.participant.media.MuteEvent

interface MediaMuteManagerListener {
    fun onMuteChanged(muteEvent: MuteEvent)

    fun onMuteStateInitialized(muteEvent: MuteEvent)
}
