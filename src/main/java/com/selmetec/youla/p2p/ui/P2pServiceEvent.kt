/*
 * Sealed ServiceEvent types for the p2p screen. One carries both participant ids together with the
 * call SDK's video view manager for TextureViewRenderer, and the other carries no data at all.
 */
package com.selmetec.youla.p2p.ui

import com.selmetec.youla.presentation.events.ServiceEvent
import ru.ok.android.externcalls.sdk.id.ParticipantId
import ru.ok.android.externcalls.sdk.ui.TextureViewRenderer
import ru.ok.android.externcalls.sdk.video.ParticipantVideoViewManager

sealed class P2pServiceEvent : ServiceEvent {

    class SetupVideo(
        val myId: ParticipantId,
        val opponentId: ParticipantId,
        val videoController: ParticipantVideoViewManager<TextureViewRenderer>
    ) : P2pServiceEvent()

    class ShowVideoNotAllowedToast : P2pServiceEvent()
}
