// Stand-in for the VK SuperApp SDK's com.vk.superapp.base.js.bridge.ReportableStubDelegate (the maker's own SDK): base of the
// bridge-module stubs, which answer every call of a module that this build does not carry with an "unsupported platform" error.
package com.vk.superapp.base.js.bridge

import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent

abstract class ReportableStubDelegate {

    abstract val bridge: BaseJsBridge

    /** Names the missing module in the error description. */
    abstract val moduleLabel: String

    fun sendErrorEvent(method: JsMethod, parametersResult: JsBridgeParameterResult<*>) {
        val requestId = parametersResult.requestId
        bridge.sendEventFailed(
            method,
            StubError(
                type = method.fullName + "Failed",
                data = StubError.Data(
                    requestId = requestId,
                    clientError = ClientErrorFactory.createReasonUnsupportedPlatform(
                        requestId,
                        "The $moduleLabel module is not available"
                    )
                )
            )
        )
    }

    data class StubError(
        @SerializedName("type")
        val type: String,
        @SerializedName("data")
        val data: Data,
    ) : BaseEvent.Error {

        data class Data(
            @SerializedName("type")
            val type: String = "client_error",
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
        ) : BaseEvent.Error.Data
    }
}
