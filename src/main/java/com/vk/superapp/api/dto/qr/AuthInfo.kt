/*
 * Describes a pending modal auth request, parsed from JSON.
 */
package com.vk.superapp.api.dto.qr

import org.json.JSONException
import org.json.JSONObject

data class AuthInfo(
    val domain: String,
    val device: DeviceInfo,
    val clientInfo: ClientInfo?,
    val flowType: ModalAuthFlowType,
    val authId: String
) {

    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): AuthInfo {
            val domain = json.optString("domain")

            val clientInfo = json.optJSONObject("client_info")?.let { ClientInfo.parse(it) }
            // The !! throws NullPointerException when device_info is absent, so the device block
            // is required while client_info may be missing.
            val device = json.optJSONObject("device_info")!!.let { DeviceInfo.parse(it) }
            // When flow_type is absent, 0 is passed to getFlow.
            val flowType = ModalAuthFlowType.getFlow(json.optInt("flow_type", 0))
            val authId = json.optString("auth_id")

            return AuthInfo(
                domain = domain,
                device = device,
                clientInfo = clientInfo,
                flowType = flowType,
                authId = authId
            )
        }
    }
}
