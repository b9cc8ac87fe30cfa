/*
 * Starts, answers and ends one-to-one calls through the SDK's conversation factory, and turns the
 * SDK's callbacks and errors into Event objects pushed to a single eventConsumer. startOutgoing
 * and startIncoming build a conversation with the shared events listener and error consumer, then
 * store it in ConversationHolder. init, hungUp and the video check read the conversation back from
 * that holder, so they do nothing until one has been stored. Events reach the UI only while
 * eventConsumer is set, so it should be assigned before a call starts. release clears the holder
 * and releases the conversation.
 */
package com.selmetec.youla.p2p.ok.conversation

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.p2p.R
import com.selmetec.youla.p2p.ok.factory.P2pConversationFactory

import io.reactivex.functions.Consumer

import java.net.UnknownHostException

import javax.inject.Inject

import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.ConversationFactory
import ru.ok.android.externcalls.sdk.events.ConversationEventsListener
import ru.ok.android.externcalls.sdk.factory.AnswerCallParams
import ru.ok.android.externcalls.sdk.factory.StartCallParams
import ru.ok.android.externcalls.sdk.id.ParticipantId
import ru.ok.android.webrtc.HangupReason
import ru.ok.android.webrtc.hangup.HangupParameters

import timber.log.Timber

class ConversationCreator @Inject constructor(
    conversationFactoryHolder: P2pConversationFactory,
    private val resourceProvider: ResourceProvider,
    private val conversationHolder: ConversationHolder
) {

    /**
     * Read once at construction, so every call, answer and hangup here goes through this one
     * reference.
     */
    val conversationFactory: ConversationFactory = conversationFactoryHolder.conversationFactory
    /**
     * Nullable, so events raised while it is unset are dropped rather than failing.
     */
    var eventConsumer: Consumer<Event>? = null

    /**
     * The SDK's own Consumer type, not RxJava's; one instance serves both outgoing and incoming
     * calls.
     */
    private val errorConsumer = ru.ok.android.webrtc.utils.Consumer<Throwable> {
        handleError(it)
    }

    /**
     * An UnknownHostException maps to the no-internet text and any other error to the unknown
     * text, both sent as an ended call.
     */
    private fun handleError(e: Throwable) {
        Timber.e(e)
        eventConsumer?.accept(
            Event.Ended(
                text = if(e is UnknownHostException) {
                    resourceProvider.getString(R.string.p2p_end_no_internet)
                } else {
                    resourceProvider.getString(R.string.p2p_end_unknown)
                }
            )
        )
    }

    /**
     * One listener instance is reused for every conversation this creator starts.
     */
    private val eventsListener = object : ConversationEventsListener {
        override fun onOpponentRegistered() {
            onOpponentMediaChanged()
        }

        // Acceptance is reported first, then the opponent's video state is pushed.
        override fun onCallAccepted() {
            eventConsumer?.accept(Event.Accepted())
            onOpponentMediaChanged()
        }

        override fun onCallEnded(callEndInfo: ConversationEventsListener.CallEndInfo) {
            // CANCELED and HUNGUP share the hang-up text; any reason not listed falls back to the
            // unknown text.
            val text = when (callEndInfo.reason) {
                HangupReason.BUSY -> resourceProvider.getString(R.string.p2p_end_busy)
                HangupReason.CANCELED -> resourceProvider.getString(R.string.p2p_end_hang_up)
                HangupReason.HUNGUP -> resourceProvider.getString(R.string.p2p_end_hang_up)
                HangupReason.MISSED -> resourceProvider.getString(R.string.p2p_end_missed)
                HangupReason.REJECTED -> resourceProvider.getString(R.string.p2p_end_rejected)
                HangupReason.TIMEOUT -> resourceProvider.getString(R.string.p2p_end_timeout)
                else -> resourceProvider.getString(R.string.p2p_end_unknown)
            }
            eventConsumer?.accept(Event.Ended(text = text))
        }

        override fun onOpponentMediaChanged() {
            // If there is no conversation, opponent or video flag, the early return sends nothing
            // rather than a default value.
            val isVideoEnabled = currentConversation
                ?.opponent
                ?.isVideoEnabled
                ?: return
            eventConsumer?.accept(Event.Video(isEnabled = isVideoEnabled))
        }

        override fun onConnected() {
            eventConsumer?.accept(Event.Connected())
        }

        override fun onDisconnected() {
            eventConsumer?.accept(Event.Disconnected())
        }
    }

    /**
     * Read from the holder on each access, so it reflects whatever the holder stores at that
     * moment.
     */
    private val currentConversation: Conversation?
        get() = conversationHolder.getConversation()

    /**
     * Initializes and then connects the stored conversation; this is a no-op when none is stored.
     */
    fun init() {
        currentConversation
            ?.let {
                it.init()
                it.connect()
            }
    }

    /**
     * The holder clears and releases the conversation; eventConsumer stays set.
     */
    fun release() {
        conversationHolder.onConversationDestroyed()
    }

    /**
     * Places a call through the factory, reporting Inited.Outgoing when the SDK signals it is
     * prepared.
     */
    fun startOutgoing(myId: String, userId: String, payload: String) {
        val conversation = conversationFactory.call {
            StartCallParams.Builder()
                .setOpponentId(ParticipantId(userId, false, 0))
                .setPayload(payload)
                .setMyId(ParticipantId(myId, false, 0))
                .setEventListener(eventsListener)
                .setOnPrepared { eventConsumer?.accept(Event.Inited.Outgoing()) }
                .setOnError(errorConsumer)
                .build()
        }

        // Stored only after the factory returns, so any callback running before this line finds
        // the previous conversation, or none, through currentConversation.
        conversationHolder.onConversationCreated(conversation)
    }

    /**
     * Answers an existing call by its id and params; on prepared it reports Inited.Incoming and
     * then pushes the opponent's current video state.
     */
    fun startIncoming(callId: String, myId: String, userId: String, params: String) {
        val conversation = conversationFactory.answer {
            AnswerCallParams.Builder()
                .setConversationId(callId)
                .setConversationParams(params)
                .setOpponentId(ParticipantId(userId, false, 0))
                .setMyId(ParticipantId(myId, false, 0))
                .setEventListener(eventsListener)
                .setOnPrepared {
                    eventConsumer?.accept(Event.Inited.Incoming())
                    eventsListener.onOpponentMediaChanged()
                }
                .setOnError(errorConsumer)
                .build()
        }

        conversationHolder.onConversationCreated(conversation)
    }

    /**
     * Declines by call id through the factory alone; no conversation is created or stored.
     */
    fun sendBusy(callId: String) {
        conversationFactory.hangup(HangupReason.BUSY, callId)
    }

    /**
     * Hangs up with default parameters but leaves the holder untouched; clearing it needs release.
     */
    fun hungUp() {
        currentConversation?.hangup(HangupParameters.Builder().build())
    }

    /**
     * Argument-less cases are classes, not objects, so each emission is a new instance.
     */
    sealed class Event {
        sealed class Inited : Event() {
            class Incoming : Inited()
            class Outgoing : Inited()
        }

        class Accepted : Event()
        class Video(val isEnabled: Boolean) : Event()
        class Ended(val text: String) : Event()
        class Connected : Event()
        class Disconnected : Event()
    }
}
