// Stand-in for the calls SDK's missing chunk of the participant list the signaling server sends.
package ru.ok.android.webrtc.signaling.participant.model

import ru.ok.android.webrtc.participant.CallParticipant

/** One page of participants; the last page has no more after it. */
class SignalingParticipantListChunk(
    val participantIds: List<CallParticipant.ParticipantId> = emptyList(),
    val hasMore: Boolean = false,
)
