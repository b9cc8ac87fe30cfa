// Stand-in for the calls SDK's camera control of a conversation (ru.ok.android.externcalls.sdk); it forwards to the conversation stand-in.
package ru.ok.android.externcalls.sdk

class CameraManager internal constructor(private val conversation: Conversation) {

    var isCameraEnabled: Boolean = false
        private set

    fun setCameraEnabled(enabled: Boolean) {
        isCameraEnabled = enabled
        conversation.setVideoEnabled(enabled)
    }

    /**
     * Switches between the front and back camera; the callback, when given, gets whether the front
     * camera is now in use.
     */
    fun switchCamera(callback: ((Boolean) -> Unit)?) {
        conversation.switchCamera()
        callback?.invoke(true)
    }
}
