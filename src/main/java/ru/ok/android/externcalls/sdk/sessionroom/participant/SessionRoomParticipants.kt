/*
 * Holds the participants reported for one session room, each with its id, the room it is actually
 * in if known, and its conversation participant if known.
 */
package ru.ok.android.externcalls.sdk.sessionroom.participant

import ru.ok.android.externcalls.sdk.ConversationParticipant
import ru.ok.android.externcalls.sdk.id.ParticipantId
import ru.ok.android.webrtc.sessionroom.SessionRoomId

class SessionRoomParticipants(
    val roomId: SessionRoomId,
    val participants: Collection<Participant>,
) {
    class Participant(
        val id: ParticipantId,
        val actualRoomId: SessionRoomId?,
        val participant: ConversationParticipant?,
    )
}
