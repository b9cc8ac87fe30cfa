/*
 * Pairs a call participant with a flag and a session room id that may be null.
 */
package obnovel

import ru.ok.android.webrtc.participant.CallParticipant
import ru.ok.android.webrtc.sessionroom.SessionRoomId

internal class ParticipantRoomInfo(
    val callParticipant: CallParticipant,
    val flag: Boolean,
    val roomId: SessionRoomId?) {

}
