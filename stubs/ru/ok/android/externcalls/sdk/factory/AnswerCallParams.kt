// Stand-in for the calls SDK's parameters of answering a call (ru.ok.android.externcalls.sdk.factory.AnswerCallParams).
package ru.ok.android.externcalls.sdk.factory

import ru.ok.android.externcalls.sdk.events.ConversationEventsListener
import ru.ok.android.externcalls.sdk.id.ParticipantId
import ru.ok.android.webrtc.utils.Consumer

class AnswerCallParams private constructor(
    val conversationId: String?,
    val conversationParams: String?,
    val opponentId: ParticipantId?,
    val myId: ParticipantId?,
    val eventListener: ConversationEventsListener?,
    val onPrepared: (() -> Unit)?,
    val onError: Consumer<Throwable>?
) {
    class Builder {
        private var conversationId: String? = null
        private var conversationParams: String? = null
        private var opponentId: ParticipantId? = null
        private var myId: ParticipantId? = null
        private var eventListener: ConversationEventsListener? = null
        private var onPrepared: (() -> Unit)? = null
        private var onError: Consumer<Throwable>? = null

        fun setConversationId(id: String) = apply { conversationId = id }
        fun setConversationParams(params: String?) = apply { conversationParams = params }
        fun setOpponentId(id: ParticipantId) = apply { opponentId = id }
        fun setMyId(id: ParticipantId) = apply { myId = id }
        fun setEventListener(listener: ConversationEventsListener) = apply { eventListener = listener }
        fun setOnPrepared(onPrepared: () -> Unit) = apply { this.onPrepared = onPrepared }
        fun setOnError(onError: Consumer<Throwable>) = apply { this.onError = onError }
        fun build() = AnswerCallParams(conversationId, conversationParams, opponentId, myId, eventListener, onPrepared, onError)
    }
}
