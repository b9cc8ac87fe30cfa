// Stand-in for the calls SDK's conversation (one call) (ru.ok.android.externcalls.sdk.Conversation); it is prepared once the SDK has signed in with the app's calls token; no calls server is reachable here, so a connecting call stays connecting.
package ru.ok.android.externcalls.sdk

import android.os.Handler
import android.os.Looper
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
    private val eventsListener: ConversationEventsListener?,
    private val tokenProvider: TokenProvider? = null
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

    /** What the factory starts: the SDK signs in with the app's calls token (a blocking TokenProvider call, off the
     *  main thread), then reports the conversation prepared (or the sign-in's error) on the main thread. */
    internal fun prepare(): Conversation {
        Thread {
            val error: Throwable? = try {
                tokenProvider?.getToken()
                null
            } catch (e: Exception) {
                e
            }
            Handler(Looper.getMainLooper()).post {
                if (!released) if (error == null) onPrepared?.invoke() else onError?.invoke(error)
            }
        }.start()
        return this
    }

    fun init() {
        if (released || isInited) return
        isInited = true
    }

    fun init(opponentVideoSink: VideoSink, myVideoSink: VideoSink) {
        init()
        connect()
    }

    /** No calls server is reachable here: the call stays connecting (the opponent is never reached). */
    fun connect() {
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
