/*
 * Groups participants to add or update, ids to remove and participant states; the no-argument
 * constructor builds an empty batch.
 */
package ru.ok.android.webrtc.participant.update

import ru.ok.android.webrtc.participant.CallParticipant

class ParticipantAddOrUpdateParamsList(
    val participants: List<ParticipantAddOrUpdateParams>,
    val idsToRemove: Set<CallParticipant.ParticipantId>,
    val participantStates: List<CallParticipant.ParticipantState>
) {

    constructor() : this(emptyList(), emptySet(), emptyList())
}
