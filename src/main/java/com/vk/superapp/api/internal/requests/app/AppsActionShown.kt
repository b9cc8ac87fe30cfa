/*
 * Tells apps.setActionShown that an action of the given type was shown for an app at a lifecycle
 * event.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.internal.WebBoolApiRequest

internal class AppsActionShown(
    appId: Long,
    event: AppLifecycleEvent,
    actionType: String
) : WebBoolApiRequest("apps.setActionShown") {

    init {
        addParam("app_id", appId)
        // show_type carries the event's key property.
        addParam("show_type", event.key)
        addParam("action_type", actionType)
    }
}
