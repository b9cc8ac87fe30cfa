// Stand-in for the calls SDK's own participant states (ru.ok.android.externcalls.sdk.participant.state.internal.ParticipantStatesManagerImpl); this build has no calls server, so updates are kept locally and succeed at once.
package ru.ok.android.externcalls.sdk.participant.state.internal

import org.json.JSONObject

class ParticipantStatesManagerImpl {
    enum class State {
        ASSISTANCE_REQUESTED,
    }

    private val ownStates = HashMap<State, String>()

    fun isOwnStateOn(state: State): Boolean = ownStates[state] == STATE_ON

    fun updateOwnState(state: State, value: String, onSuccess: () -> Unit, onError: (JSONObject) -> Unit) {
        ownStates[state] = value
        onSuccess()
    }

    companion object {
        const val STATE_ON = "ON"
    }
}
