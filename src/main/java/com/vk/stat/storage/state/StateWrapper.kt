/*
 * Converts event state to and from JSON with Gson. A StateWrapper holds the last event and last
 * navigation state, fromJson builds one from a JSON object, toJson serializes one, and
 * toEventState copies both into a new EventState.
 */
package com.vk.stat.storage.state

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vk.stat.utils.EventState

internal data class StateWrapper(
  val lastState: EventState.State? = null,
  val lastNavState: EventState.State? = null,
) {

  fun toEventState(): EventState {
    return EventState().also { state ->
      state.lastEvent = lastState
      state.lastNavEvent = lastNavState
    }
  }

  companion object {
    private val parser: JsonParser = JsonParser()
    private val gson: Gson = Gson()

    fun fromJson(json: JsonObject?): StateWrapper {
      // A null object gives a wrapper with both states null, so toEventState then yields an empty
      // EventState.
      if (json == null) return StateWrapper()
      return gson.fromJson(json, StateWrapper::class.java)
    }

    fun toJson(stateWrapper: StateWrapper): String {
      return gson.toJson(stateWrapper)
    }
  }
}
