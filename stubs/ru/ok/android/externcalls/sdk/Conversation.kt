// Stand-in for the calls SDK's conversation (one call) (ru.ok.android.externcalls.sdk.Conversation); no calls server is reachable here, so connecting reports an error.
package ru.ok.android.externcalls.sdk

import java.io.IOException
import org.webrtc.EglBase
import org.webrtc.VideoSink
import ru.ok.android.externcalls.sdk.events.ConversationEventsListener
import ru.ok.android.externcalls.sdk.events.EventListener
import ru.ok.android.webrtc.hangup.HangupParameters

class Conversation internal constructor(
    val callType: CallType,
    val me: ConversationParticipant,
    val opponent: ConversationParticipant,
    val conversationId: String?,
    private val onPrepared: (() -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private val eventListener: EventListener?,
    private val eventsListener: ConversationEventsListener?
) {
    enum class CallType { Incoming, Outgoing, Join }

    var isInited: Boolean = false
        private set
    var isConnected: Boolean = false
        private set
    private var released = false

    val eglBaseContext: EglBase.Context = object : EglBase.Context {
        override fun getNativeEglContext(): Long = 0L
    }

    fun init() {
        if (released || isInited) return
        isInited = true
        onPrepared?.invoke()
    }

    fun init(opponentVideoSink: VideoSink, myVideoSink: VideoSink) {
        init()
        connect()
    }

    fun connect() {
        if (released) return
        onError?.invoke(IOException("The calls service is not available in this build"))
    }

    fun setScreenOrientation(isPortrait: Boolean) {}

    fun setVideoEnabled(isEnabled: Boolean) {}

    fun setMuted(isMuted: Boolean) {}

    fun switchCamera() {}

    fun permissionsGranted(microphone: Boolean, camera: Boolean) {}

    /** The conversation's microphone: enabling it unmutes the call. */
    val microphoneManager: MicrophoneManager = MicrophoneManager(this)

    /** The conversation's camera: enabling it turns the outgoing video on. */
    val cameraManager: CameraManager = CameraManager(this)

    fun hangup() = hangup(HangupParameters.Builder().build())

    fun hangup(parameters: HangupParameters) {
        if (released) return
        isConnected = false
        eventListener?.onCallEnded(parameters.reason)
        eventsListener?.onCallEnded(ConversationEventsListener.CallEndInfo(parameters.reason))
    }

    fun release() {
        released = true
        isConnected = false
        eventListener?.onDestroyed()
    }
}
