/*
 * Reports participants joining and leaving a call to the call's statistics collector, tagging each
 * event with the conversation id, a time offset and the current network type. Both log methods
 * build a string map of the shared fields, then let the companion filler add the participant's
 * identity, connection and media state, and pass the map to the analytics stat log under a
 * different event name. Both events read one shared TimeDelta, and reset() clears it.
 */
package ru.ok.android.webrtc.stat.call.methods

import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import java.util.HashMap
import ru.ok.android.annotation.CallInternalApi
import ru.ok.android.webrtc.RTCStatistics
import ru.ok.android.webrtc.media_options.MediaOptionState
import ru.ok.android.webrtc.participant.CallParticipant
import ru.ok.android.webrtc.stat.CallAnalytics
import ru.ok.android.webrtc.stat.call.time.TimeDelta
import ru.ok.android.webrtc.utils.MiscHelper

@CallInternalApi
internal class CallParticipantLog(
    private val analytics: CallAnalytics,
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: TelephonyManager
) {

    /**
     * Shared by both log methods and read again on every event, so a reset affects the next add
     * and remove alike.
     */
    private val timeDelta = TimeDelta()

    fun logAddParticipant(
        participantId: CallParticipant.ParticipantId,
        participant: CallParticipant?
    ) {
        // When timeDeltaMs is null the whole event is skipped: nothing is logged, not even without
        // this field.
        timeDelta.timeDeltaMs?.let { timeDelta ->
            val callParams = HashMap<String, String>()

            val vcid = analytics.stat.conversationId
            callParams["vcid"] = vcid

            callParams["stat_time_delta"] = timeDelta.toString()
            // Network type is queried at logging time, so it reflects the connection when the
            // event is reported.
            val networkType = MiscHelper.getNetworkType(connectivityManager, telephonyManager)
            callParams["network_type"] = networkType

            // Participant fields go in after the common ones, and their keys never collide with
            // vcid, stat_time_delta or network_type.
            fillParticipantParams(participantId, participant, callParams)

            analytics.stat.log(RTCStatistics.COLLECTOR_WEBRTC, "callAddParticipant", callParams)
        }
    }

    fun logRemoveParticipant(
        participantId: CallParticipant.ParticipantId,
        participant: CallParticipant?
    ) {
        // Same gate and same fields as logAddParticipant. Only the event name passed to log
        // differs.
        timeDelta.timeDeltaMs?.let { timeDeltaMs ->
            val callParams = HashMap<String, String>()

            val vcid = analytics.stat.conversationId
            callParams["vcid"] = vcid

            callParams["stat_time_delta"] = timeDeltaMs.toString()
            val networkType = MiscHelper.getNetworkType(connectivityManager, telephonyManager)
            callParams["network_type"] = networkType

            fillParticipantParams(participantId, participant, callParams)

            analytics.stat.log(RTCStatistics.COLLECTOR_WEBRTC, "callRemoveParticipant", callParams)
        }
    }

    companion object {
        /**
         * participant_id is always written. Every other key needs a non-null participant, so a
         * null one yields just the id plus the common fields.
         */
        private fun fillParticipantParams(
            participantId: CallParticipant.ParticipantId,
            participant: CallParticipant?,
            callParams: HashMap<String, String>
        ) {
            callParams["participant_id"] = participantId.toStringValue()
            participant?.let {
                if (participant.isCallAccepted) {
                    // The accepting peer id is only present once the participant has accepted the
                    // call.
                    callParams["participant_accept_peer_id"] = participant.acceptedCallPeer.id
                }
                callParams["participant_connected"] = participant.isConnected.toString()

                // Four enum states map to three labels. UNMUTED_BUT_MUTED_ONCE becomes MUTE, and
                // both permanent variants collapse to MUTE_PERMANENT. Any other state leaves the
                // key out entirely.
                when (participant.audioOptionState) {
                    MediaOptionState.UNMUTED -> {
                        callParams["participant_audio_option_state"] = "UNMUTE"
                    }
                    MediaOptionState.UNMUTED_BUT_MUTED_ONCE -> {
                        callParams["participant_audio_option_state"] = "MUTE"
                    }
                    MediaOptionState.MUTED_PERMANENT,
                    MediaOptionState.MUTED_PERMANENT_BUT_UNMUTED_ONCE -> {
                        callParams["participant_audio_option_state"] = "MUTE_PERMANENT"
                    }
                    else -> {
                    }
                }

                // Same mapping as audio, written under the video key.
                when (participant.videoOptionState) {
                    MediaOptionState.UNMUTED -> {
                        callParams["participant_video_option_state"] = "UNMUTE"
                    }
                    MediaOptionState.UNMUTED_BUT_MUTED_ONCE -> {
                        callParams["participant_video_option_state"] = "MUTE"
                    }
                    MediaOptionState.MUTED_PERMANENT,
                    MediaOptionState.MUTED_PERMANENT_BUT_UNMUTED_ONCE -> {
                        callParams["participant_video_option_state"] = "MUTE_PERMANENT"
                    }
                    else -> {
                    }
                }

                // Same mapping again, for screen sharing.
                when (participant.screenshareOptionState) {
                    MediaOptionState.UNMUTED -> {
                        callParams["participant_screenshare_option_state"] = "UNMUTE"
                    }
                    MediaOptionState.UNMUTED_BUT_MUTED_ONCE -> {
                        callParams["participant_screenshare_option_state"] = "MUTE"
                    }
                    MediaOptionState.MUTED_PERMANENT,
                    MediaOptionState.MUTED_PERMANENT_BUT_UNMUTED_ONCE -> {
                        callParams["participant_screenshare_option_state"] = "MUTE_PERMANENT"
                    }
                    else -> {
                    }
                }

                // The enabled flags are written as "true"/"false" separately from the option-state
                // labels, so an event carries both.
                callParams["participant_audio_enabled"] = participant.isAudioEnabled.toString()
                callParams["participant_video_enabled"] = participant.isVideoEnabled.toString()
                // This flag comes from mediaSettings, not from screenshareOptionState, so the two
                // can disagree in one event.
                callParams["participant_screen_cast_enabled"] =
                    participant.mediaSettings.isScreenCaptureEnabled.toString()
            }
        }
    }

    /**
     * Delegates to TimeDelta.reset() on the instance both log methods read.
     */
    fun reset() {
        timeDelta.reset()
    }
}
