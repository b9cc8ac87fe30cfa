/*
 * Sends one named device permission value for an app, tied to this device's id from the shared API
 * config; the class adds no parsing of its own.
 */
package com.vk.superapp.api.internal.requests.permission

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.WebApiBiRequest

internal class AppsSetDevicePermissionsRequest(
    appId: Long,
    name: String,
    value: Boolean = true
) : WebApiBiRequest(method = "apps.setDevicePermissions") {
    init {
        param("app_id", appId)
        param("device_id", SuperappApiCore.apiConfig.deviceId.value)
        param("name", name)
        // The flag goes out as the text "true" or "false", and it is true when the caller omits
        // it.
        param("value", value.toString())
    }
}
