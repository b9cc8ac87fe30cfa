/*
 * Sends session-room commands for a call and flags the local participant as asking for assistance.
 * joinRoom and leaveRoom both build a switch-room command and send it over the signaling obtained
 * from the provider; leaveRoom always targets the main call rather than a room. requestAttention
 * goes through the participant states manager instead of signaling. All three report through
 * optional callbacks, and failures go to parseErrorResponse tagged with the method name.
 */
package ru.ok.android.externcalls.sdk.sessionroom.internal.command

import org.json.JSONException
import ru.ok.android.externcalls.sdk.participant.state.internal.ParticipantStatesManagerImpl
import ru.ok.android.externcalls.sdk.signaling.SignalingProvider
import ru.ok.android.externcalls.sdk.signaling.get
import ru.ok.android.webrtc.sessionroom.SessionRoomId
import ru.ok.android.webrtc.sessionroom.admin.SwitchRoomParams
import ru.ok.android.webrtc.signaling.api.SignalingProtocol

internal class SessionRoomCommandExecutorImpl(
    private val participantStatesManager: ParticipantStatesManagerImpl,
    private val signalingProvider: SignalingProvider
) : SessionRoomCommandExecutorBase(),
    SessionRoomCommandExecutor {

    @Throws(JSONException::class)
    override fun joinRoom(
        roomId: SessionRoomId.Room,
        onSuccess: (() -> Unit)?,
        onError: ((cause: Throwable) -> Unit)?
    ) {
        // If the provider yields no signaling, the let block is skipped, so no command is sent and
        // onSuccess is never invoked.
        signalingProvider.get(onError)?.let { signaling ->
            val command = SignalingProtocol.createSwitchRoomCommand(
                SwitchRoomParams.Builder()
                    .setToRoomId(roomId)
                    .build()
            )

            signaling.send(
                command,
                {
                    if (onSuccess != null) onSuccess()
                },
                {
                    parseErrorResponse("joinRoom", it, onError)
                }
            )
        }
    }

    @Throws(JSONException::class)
    override fun leaveRoom(onSuccess: (() -> Unit)?, onError: ((cause: Throwable) -> Unit)?) {
        // Leaving means switching to SessionRoomId.MainCall, so this uses the same switch-room
        // command as joinRoom.
        signalingProvider.get(onError)?.let { signaling ->
            val command = SignalingProtocol.createSwitchRoomCommand(
                SwitchRoomParams.Builder()
                    .setToRoomId(SessionRoomId.MainCall)
                    .build()
            )

            signaling.send(
                command,
                {
                    if (onSuccess != null) onSuccess()
                },
                {
                    parseErrorResponse("leaveRoom", it, onError)
                }
            )
        }
    }

    override fun requestAttention(
        onSuccess: (() -> Unit)?,
        onError: ((cause: Throwable) -> Unit)?
    ) {
        // When assistance is already requested, the call succeeds at once, so repeated calls send
        // no second state update.
        if (participantStatesManager.isOwnStateOn(ParticipantStatesManagerImpl.State.ASSISTANCE_REQUESTED)) {
            onSuccess?.invoke()
            return
        }
        // The state is set to STATE_ON; success or failure of the update comes back through the
        // two lambdas below.
        participantStatesManager.updateOwnState(
            ParticipantStatesManagerImpl.State.ASSISTANCE_REQUESTED,
            ParticipantStatesManagerImpl.STATE_ON,
            {
                if (onSuccess != null) onSuccess()
            },
            {
                parseErrorResponse("requestAttention", it, onError)
            }
        )
    }

}
