/*
 * Lists one-off events sent to the call screen: show rating with a Bundle, close the screen, or
 * connection with both participant ids.
 */
package com.selmetec.youla.p2p.interactor

import android.os.Bundle

import ru.ok.android.externcalls.sdk.id.ParticipantId

sealed interface P2pInteractorServiceEvent {
    class ShowP2pRating(val bundle: Bundle) : P2pInteractorServiceEvent
    class CloseScreen : P2pInteractorServiceEvent
    class Connected(
        val myId: ParticipantId,
        val opponentId: ParticipantId
    ) : P2pInteractorServiceEvent
}
