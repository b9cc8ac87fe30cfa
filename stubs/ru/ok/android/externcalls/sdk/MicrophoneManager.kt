// Stand-in for the calls SDK's microphone control of a conversation (ru.ok.android.externcalls.sdk); it forwards to the conversation stand-in.
package ru.ok.android.externcalls.sdk

class MicrophoneManager internal constructor(private val conversation: Conversation) {

    var isMicEnabled: Boolean = true
        private set

    fun setMicEnabled(enabled: Boolean) {
        isMicEnabled = enabled
        conversation.setMuted(!enabled)
    }
}
