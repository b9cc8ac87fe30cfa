/*
 * Binds a rooms manager to one room id, so that each participant list chunk it receives is handed
 * to onAllParticipantsLoaded together with that id.
 */
package obnovel

import ru.ok.android.webrtc.sessionroom.CallSessionRoomsManager
import ru.ok.android.webrtc.sessionroom.SessionRoomId
import ru.ok.android.webrtc.signaling.participant.model.SignalingParticipantListChunk

class ParticipantsLoadedHandler(
    private val manager: CallSessionRoomsManager,
    private val roomId: SessionRoomId?)
    : (SignalingParticipantListChunk) -> Unit {
    /**
     * The room id is fixed at construction and may be null, and it is passed through unchanged on
     * every call.
     */
    override fun invoke(chunk: SignalingParticipantListChunk) {
        return manager.onAllParticipantsLoaded(roomId, chunk)
    }
}
