// Stand-in for the VK SuperApp SDK's JS-bridge event com.vk.superapp.common.js.bridge.api.events.CopyText (the maker's own SDK):
// the parameters of the page's VKWebAppCopyText call; its callers read only the request id.
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.events.BaseEvent
import parsing.parseJson

interface CopyText : BaseEvent {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    ) : BaseEvent.Parameters {

        companion object {
            // A payload without request_id gets "default_request_id", as in the other events.
            fun parse(data: String?): Parameters {
                val parameters = parseJson(data, Parameters::class.java)
                @Suppress("SENSELESS_COMPARISON")
                return if (parameters.requestId == null) parameters.copy(requestId = "default_request_id") else parameters
            }
        }
    }
}
