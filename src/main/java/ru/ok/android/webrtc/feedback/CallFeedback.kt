/*
 * Holds one feedback entry: a total count, an identifier, and the participant ids it covers.
 */
package ru.ok.android.webrtc.feedback

import ru.ok.android.webrtc.participant.CallParticipant

class CallFeedback(
        val totalCount: Int,
        val feedbackId: String,
        val participantIds: List<CallParticipant.ParticipantId>
)
