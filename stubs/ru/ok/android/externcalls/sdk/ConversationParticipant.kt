// Stand-in for the calls SDK's participant of a conversation (ru.ok.android.externcalls.sdk.ConversationParticipant).
package ru.ok.android.externcalls.sdk

import ru.ok.android.externcalls.sdk.id.ParticipantId

open class ConversationParticipant(val externalId: ParticipantId) {
    open val isVideoEnabled: Boolean = false
    open val isAudioEnabled: Boolean = false
}
