// Stand-in for the calls SDK's session room commands (ru.ok.android.externcalls.sdk.sessionroom.internal.command.SessionRoomCommandExecutor).
package ru.ok.android.externcalls.sdk.sessionroom.internal.command

import ru.ok.android.webrtc.sessionroom.SessionRoomId

interface SessionRoomCommandExecutor {
    fun joinRoom(roomId: SessionRoomId.Room, onSuccess: (() -> Unit)?, onError: ((cause: Throwable) -> Unit)?)

    fun leaveRoom(onSuccess: (() -> Unit)?, onError: ((cause: Throwable) -> Unit)?)

    fun requestAttention(onSuccess: (() -> Unit)?, onError: ((cause: Throwable) -> Unit)?)
}
