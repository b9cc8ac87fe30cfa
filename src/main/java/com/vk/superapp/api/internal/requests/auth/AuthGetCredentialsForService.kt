/*
 * Builds an auth.getCredentialsForService request from several values. The calling app is
 * identified by uuid, timestamp, app id, package name and digest hash. An optional SDK version,
 * optional device ids and registration analytics params are added. The reply's response array is
 * parsed entry by entry into service credentials.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.VkAuthServiceCredentials
import com.vk.superapp.api.internal.WebApiRequest

import org.json.JSONObject

class AuthGetCredentialsForService(
    uuid: String,
    timestamp: Long,
    appId: Int,
    packageName: String,
    digestHash: String,
    sdkApiVersion: String?,
    clientDeviceId: String?,
    clientExternalDeviceId: String?
) :
    WebApiRequest<List<VkAuthServiceCredentials>>(
        "auth.getCredentialsForService"
    ) {

    init {
        param("uuid", uuid)
        param("timestamp", timestamp)
        param("app_id", appId)
        param("package", packageName)
        param("digest_hash", digestHash)
        // The three nullable values are handed to param as they are.
        param("v_sdk", sdkApiVersion)
        param("client_device_id", clientDeviceId)
        param("client_external_device_id", clientExternalDeviceId)
        RegistrationStatParamsFactory().getAnalyticParams().forEach {
            param(it.first, it.second)
        }
    }

    override fun parse(responseJson: JSONObject): List<VkAuthServiceCredentials> {
        // Here the array sits directly under response. If it is absent, an empty list is returned,
        // and non-object entries are dropped.
        val apps = responseJson.optJSONArray("response") ?: return emptyList()
        return (0 until apps.length()).mapNotNull {
            apps.optJSONObject(it)
                ?.let(VkAuthServiceCredentials::parse)
        }
    }
}
