/*
 * Relays mute events from the call layer to every registered MediaMuteManagerListener: each
 * onMuteChanged or onMuteStateInitialized call is passed on unchanged to whichever listeners are
 * registered at that moment.
 */
package ru.ok.android.externcalls.sdk.media.mute.internal.listener

import java.util.concurrent.CopyOnWriteArraySet

import ru.ok.android.externcalls.sdk.media.mute.listener.MediaMuteManagerListener
import ru.ok.android.webrtc.listeners.CallMediaMuteListener
import ru.ok.android.webrtc.participant.media.MuteEvent

class MediaMuteListenerManagerImpl : MediaMuteListenerManager, CallMediaMuteListener {
    /**
     * Copy-on-write set: a listener added or removed during a dispatch does not disturb the loop
     * in progress, and registering the same listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<MediaMuteManagerListener>()

    override fun addListener(listener: MediaMuteManagerListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: MediaMuteManagerListener) {
        listeners.remove(listener)
    }

    override fun onMuteChanged(muteEvent: MuteEvent) {
        listeners.forEach {
            it.onMuteChanged(muteEvent)
        }
    }

    override fun onMuteStateInitialized(muteEvent: MuteEvent) {
        listeners.forEach {
            it.onMuteStateInitialized(muteEvent)
        }
    }
}
