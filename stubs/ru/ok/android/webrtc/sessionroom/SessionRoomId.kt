// Stand-in for the calls SDK's missing id of a session room (the main call or a breakout room).
package ru.ok.android.webrtc.sessionroom

sealed class SessionRoomId {
    object MainCall : SessionRoomId()
    data class Room(val id: Int) : SessionRoomId()
}
