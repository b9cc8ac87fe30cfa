// Stand-in for the calls SDK's parameters of a switch-room command (ru.ok.android.webrtc.sessionroom.admin.SwitchRoomParams).
package ru.ok.android.webrtc.sessionroom.admin

import ru.ok.android.webrtc.sessionroom.SessionRoomId

class SwitchRoomParams private constructor(val toRoomId: SessionRoomId?) {
    class Builder {
        private var toRoomId: SessionRoomId? = null

        fun setToRoomId(roomId: SessionRoomId): Builder = apply { toRoomId = roomId }

        fun build(): SwitchRoomParams = SwitchRoomParams(toRoomId)
    }
}
