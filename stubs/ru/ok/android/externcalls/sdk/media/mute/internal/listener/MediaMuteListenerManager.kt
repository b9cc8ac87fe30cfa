// Stand-in for the calls SDK's registry of mute listeners (ru.ok.android.externcalls.sdk.media.mute.internal.listener.MediaMuteListenerManager).
package ru.ok.android.externcalls.sdk.media.mute.internal.listener

import ru.ok.android.externcalls.sdk.media.mute.listener.MediaMuteManagerListener

interface MediaMuteListenerManager {
    fun addListener(listener: MediaMuteManagerListener)

    fun removeListener(listener: MediaMuteManagerListener)
}
