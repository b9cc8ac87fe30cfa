/*
 * Wraps one calls SDK Conversation at a time and turns its callbacks and errors into Event objects
 * pushed to a single consumer. A call starts with startIncoming or startOutgoing, which create the
 * conversation. Then init attaches the video sinks, and release tears the conversation down and
 * clears all state. The isInited flag, set only by init, gates camera switching and the permission
 * re-check on video toggling.
 */
package com.selmetec.youla.p2p.ok

import com.selmetec.youla.p2p.R
import com.selmetec.youla.p2p.util.P2pPermissionManager
import com.selmetec.youla.utils.ResourceProvider

import io.reactivex.functions.Consumer

import java.net.UnknownHostException

import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.VideoSink

import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.ConversationFactory
import ru.ok.android.externcalls.sdk.events.EventListener
import ru.ok.android.webrtc.HangupReason

import timber.log.Timber

internal class P2pConversationWrapper(
        private val conversationFactory: ConversationFactory,
        private val consumer: Consumer<Event>,
        private val p2pPermissionManager: P2pPermissionManager,
        private val resourceProvider: ResourceProvider) {

    /**
     * Set by init only when a conversation exists, and cleared by release.
     */
    private var isInited: Boolean = false
    private var conversation: Conversation? = null
    var isIncoming: Boolean = false
        private set

    /**
     * Logs the error and ends the call: an UnknownHostException gives the no-internet text, and
     * any other error gives the unknown-end text.
     */
    private val throwableConsumer = Consumer<Throwable> { t ->
        Timber.e(t)
        if (t is UnknownHostException) {
            consumer.accept(Event.Ended(resourceProvider.getString(R.string.p2p_end_no_internet)))
        } else {
            consumer.accept(Event.Ended(resourceProvider.getString(R.string.p2p_end_unknown)))
        }
    }

    private val eventListener = object : EventListener {

        // Reads the current conversation at call time, so nothing is emitted before a start call
        // or after release.
        override fun onOpponentMediaChanged() {
            conversation?.let {
                consumer.accept(Event.Video(it.opponent.isVideoEnabled))
            }
        }

        override fun onCallAccepted() {
            consumer.accept(Event.Accepted())
            // Follows Accepted with a Video event so the opponent's video state is known right
            // after acceptance.
            onOpponentMediaChanged()
        }

        override fun onConnected() {
            consumer.accept(Event.Connected())
        }

        override fun onDisconnected() {
            consumer.accept(Event.Disconnected())
        }

        override fun onCallEnded(hangupReason: HangupReason?) {
            // A null reason and any reason not listed map to the unknown-end text; HUNGUP and
            // CANCELED share one hang-up text.
            if (hangupReason != null) {
                when (hangupReason) {
                    HangupReason.BUSY -> consumer.accept(Event.Ended(resourceProvider.getString(R.string.p2p_end_busy)))
                    HangupReason.MISSED -> consumer.accept(Event.Ended(resourceProvider.getString(R.string.p2p_end_missed)))
                    HangupReason.REJECTED -> consumer.accept(Event.Ended(resourceProvider.getString(R.string.p2p_end_rejected)))
                    HangupReason.HUNGUP,
                    HangupReason.CANCELED -> consumer.accept(Event.Ended(resourceProvider.getString(R.string.p2p_end_hang_up)))
                    HangupReason.TIMEOUT -> consumer.accept(Event.Ended(resourceProvider.getString(R.string.p2p_end_timeout)))
                    else -> consumer.accept(Event.Ended(resourceProvider.getString(R.string.p2p_end_unknown)))
                }
            } else {
                consumer.accept(Event.Ended(resourceProvider.getString(R.string.p2p_end_unknown)))
            }
        }

        // These SDK callbacks emit no events.
        override fun onCallUnexpectedlyEnded() {
        }

        override fun onCameraBusy() {
        }

        override fun onCameraChanged() {
        }

        override fun onCustomData(json: JSONObject) {
        }

        override fun onDestroyed() {
        }

        override fun onLocalMediaChanged() {
        }

        override fun onMicrophoneForciblyMuted() {
        }

        override fun onOpponentRegistered() {
            onOpponentMediaChanged()
        }

    }

    /**
     * Null before a call is started and after release.
     */
    val callId: String?
        get() = conversation?.conversationId

    fun hungUp() {
        conversation?.hangup()
    }

    /**
     * Must follow startIncoming or startOutgoing; with no conversation it does nothing and
     * isInited stays false.
     */
    fun init(myVideoSink: VideoSink, opponentVideoSink: VideoSink) {
        conversation?.let { conversation ->
            isInited = true
            // the SDK takes the opponent's sink first, then the local one
            conversation.init(opponentVideoSink, myVideoSink)
            conversation.setScreenOrientation(true)
            checkPermissions(conversation)
            // The Egl event hands the conversation's EGL context to the consumer once the sinks
            // are attached.
            consumer.accept(Event.Egl(conversation.eglBaseContext))
        }
    }

    /**
     * Clears the flags before releasing so the wrapper can be reused for the next call.
     */
    fun release() {
        isIncoming = false
        isInited = false
        conversation?.release()
        conversation = null
    }

    fun sendBusy(callId: String) {
        // Goes through the factory with the given call id, so it works even when this wrapper has
        // no conversation.
        conversationFactory.hangup(HangupReason.BUSY, callId)
    }

    fun setAudioEnabled(isEnabled: Boolean) {
        // The SDK takes a muted flag, so enabling audio passes false.
        conversation?.setMuted(!isEnabled)
    }

    fun setVideoEnabled(isEnabled: Boolean) {
        conversation?.let { conversation ->
            conversation.setVideoEnabled(isEnabled)
            // Permissions are passed to the SDK again only after init.
            if (isInited) {
                checkPermissions(conversation)
            }
        }
    }

    fun startIncoming(callId: String, myId: String, userId: String, params: String) {
        // The success callback emits Inited.Incoming and then a Video event with the opponent's
        // video state; errors go to throwableConsumer.
        conversation = conversationFactory.answer(
                callId,
                userId,
                myId,
                params,
                false,
                Runnable {
                    consumer.accept(Event.Inited.Incoming())
                    eventListener.onOpponentMediaChanged()
                },
                throwableConsumer,
                eventListener)
        isIncoming = true
    }

    fun startOutgoing(myId: String, userId: String, payload: String) {
        // The success callback emits only Inited.Outgoing; the opponent's video state arrives
        // later through the listener.
        conversation = conversationFactory.call(
                userId,
                myId,
                Runnable { consumer.accept(Event.Inited.Outgoing()) },
                throwableConsumer,
                false,
                eventListener,
                payload)
        isIncoming = false
    }

    fun switchCamera() {
        if (isInited) {
            conversation?.let { conversation ->
                conversation.switchCamera()
            }
        }
    }

    private fun checkPermissions(conversation: Conversation) {
        conversation.permissionsGranted(
                p2pPermissionManager.checkMicrophonePermission(),
                p2pPermissionManager.checkCameraPermission()
        )
    }

    /**
     * The Inited subclasses, Accepted, Connected and Disconnected carry no data; Egl, Video and
     * Ended carry the context, flag or text.
     */
    internal sealed class Event {

        internal sealed class Inited : Event() {
            internal class Incoming(): Inited()
            internal class Outgoing(): Inited()
        }
        internal class Accepted: Event()
        internal class Connected: Event()
        internal class Disconnected: Event()
        internal class Egl(val eglContext: EglBase.Context) : Event()
        internal class Video(val isEnabled: Boolean) : Event()
        internal class Ended(val text: String) : Event()
    }

}
