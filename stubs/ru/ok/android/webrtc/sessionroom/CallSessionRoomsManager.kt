// Stand-in for the calls SDK's missing manager of a call's session rooms.
package ru.ok.android.webrtc.sessionroom

import ru.ok.android.webrtc.signaling.participant.model.SignalingParticipantListChunk

interface CallSessionRoomsManager {
    /** The participant list of a room (null: the main call) has been loaded. */
    fun onAllParticipantsLoaded(roomId: SessionRoomId?, chunk: SignalingParticipantListChunk)
}
