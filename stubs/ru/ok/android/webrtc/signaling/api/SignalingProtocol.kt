// Stand-in for the calls SDK's signaling command builder (ru.ok.android.webrtc.signaling.api.SignalingProtocol): the switch-room command.
package ru.ok.android.webrtc.signaling.api

import org.json.JSONException
import org.json.JSONObject
import ru.ok.android.webrtc.sessionroom.SessionRoomId
import ru.ok.android.webrtc.sessionroom.admin.SwitchRoomParams

object SignalingProtocol {
    @JvmStatic
    @Throws(JSONException::class)
    fun createSwitchRoomCommand(params: SwitchRoomParams): JSONObject {
        val command = JSONObject().put("command", "switch-room")
        when (val room = params.toRoomId) {
            is SessionRoomId.Room -> command.put("toRoomId", room.id)
            else -> Unit // the main call: no room id
        }
        return command
    }
}
