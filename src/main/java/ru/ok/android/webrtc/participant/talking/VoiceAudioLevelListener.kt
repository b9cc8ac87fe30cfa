/*
 * Forwards the base AudioLevelListener callback to the supplied Listener's onVoiceDetected,
 * building the base with 500 and a Handler bound to the main looper.
 */
package ru.ok.android.webrtc.participant.talking

import android.os.Handler
import android.os.Looper
import ru.ok.android.externcalls.sdk.AudioLevelListener

internal class VoiceAudioLevelListener(val listener: Listener) : AudioLevelListener(
    500, Handler(Looper.getMainLooper()),
    {
        listener.onVoiceDetected()
    }
) {

    interface Listener {

        fun onVoiceDetected()
    }

    companion object {

        @Deprecated("No instant speaker start")
        const val VOICE_REPORT_DELAY = 200L
    }
}
