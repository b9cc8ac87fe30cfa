/*
 * Builds an apps.addToMainScreenDeviceShown call carrying the app id and the lifecycle event's key
 * as the "type" parameter.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.internal.WebBoolApiRequest

class AppsAddToMainScreenDeviceShown(appId: Long, event: AppLifecycleEvent) : WebBoolApiRequest("apps.addToMainScreenDeviceShown") {
    init {
        addParam("app_id", appId)
        addParam("type", event.key)
    }
}
