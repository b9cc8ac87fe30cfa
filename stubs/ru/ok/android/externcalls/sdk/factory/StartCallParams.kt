// Stand-in for the calls SDK's parameters of an outgoing call (ru.ok.android.externcalls.sdk.factory.StartCallParams).
package ru.ok.android.externcalls.sdk.factory

import ru.ok.android.externcalls.sdk.events.ConversationEventsListener
import ru.ok.android.externcalls.sdk.id.ParticipantId
import ru.ok.android.webrtc.utils.Consumer

class StartCallParams private constructor(
    val opponentId: ParticipantId?,
    val myId: ParticipantId?,
    val payload: String?,
    val eventListener: ConversationEventsListener?,
    val onPrepared: (() -> Unit)?,
    val onError: Consumer<Throwable>?
) {
    class Builder {
        private var opponentId: ParticipantId? = null
        private var myId: ParticipantId? = null
        private var payload: String? = null
        private var eventListener: ConversationEventsListener? = null
        private var onPrepared: (() -> Unit)? = null
        private var onError: Consumer<Throwable>? = null

        fun setOpponentId(id: ParticipantId) = apply { opponentId = id }
        fun setMyId(id: ParticipantId) = apply { myId = id }
        fun setPayload(payload: String?) = apply { this.payload = payload }
        fun setEventListener(listener: ConversationEventsListener) = apply { eventListener = listener }
        fun setOnPrepared(onPrepared: () -> Unit) = apply { this.onPrepared = onPrepared }
        fun setOnError(onError: Consumer<Throwable>) = apply { this.onError = onError }
        fun build() = StartCallParams(opponentId, myId, payload, eventListener, onPrepared, onError)
    }
}
