/*
 * Builds a boolean API request that allows notifications for the given app id.
 */
package com.vk.superapp.api.internal.requests.notification

import com.vk.superapp.api.internal.WebBoolApiRequest

internal class AppsAllowNotifications(appId: Long) :
    WebBoolApiRequest("apps.allowNotifications") {
    init {
        param("app_id", appId)
    }
}
