// Stand-in for the maker's SuperApp SDK location bridge event com.vk.superapp.location.js.bridge.api.events.GetGeodata: the request
// parameters of VKWebAppGetGeodata as the location bridge parses them (only the request id is read in this build).
package com.vk.superapp.location.js.bridge.api.events

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent

interface GetGeodata : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String? = null,
    ) : BaseEvent.Parameters {

        companion object {
            /** Absent data gives parameters without a request id. */
            fun parse(data: String?): Parameters =
                data?.let { Gson().fromJson(it, Parameters::class.java) } ?: Parameters()
        }
    }
}
