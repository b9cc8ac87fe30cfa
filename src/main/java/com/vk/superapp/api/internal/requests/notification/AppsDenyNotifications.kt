/*
 * Builds a boolean API request that denies notifications for the given app id.
 */
package com.vk.superapp.api.internal.requests.notification

import com.vk.superapp.api.internal.WebBoolApiRequest

internal class AppsDenyNotifications(appId: Long) :
    WebBoolApiRequest("apps.denyNotifications") {
    init {
        param("app_id", appId)
    }
}
