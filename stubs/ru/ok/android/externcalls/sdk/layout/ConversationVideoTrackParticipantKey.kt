// Stand-in for the calls SDK's key of one participant's video track (ru.ok.android.externcalls.sdk.layout.ConversationVideoTrackParticipantKey).
package ru.ok.android.externcalls.sdk.layout

import ru.ok.android.externcalls.sdk.id.ParticipantId
import ru.ok.android.webrtc.videotracks.VideoTrackType

data class ConversationVideoTrackParticipantKey(val participantId: ParticipantId?, val type: VideoTrackType) {
    class Builder {
        private var participantId: ParticipantId? = null
        private var type = VideoTrackType.VIDEO
        fun setParticipantId(id: ParticipantId) = apply { participantId = id }
        fun setType(type: VideoTrackType) = apply { this.type = type }
        fun build() = ConversationVideoTrackParticipantKey(participantId, type)
    }
}
