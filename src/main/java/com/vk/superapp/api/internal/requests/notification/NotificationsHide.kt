/*
 * Builds a boolean request to hide notifications, sending query only when it is non-null.
 */
package com.vk.superapp.api.internal.requests.notification

import com.vk.superapp.api.internal.WebBoolApiRequest

internal class NotificationsHide(query: String?) : WebBoolApiRequest("notifications.hide") {

    init {
        if (query != null) {
            param("query", query)
        }
    }
}
