/*
 * Sends the app id to stats.trackVisitor through WebApiBiRequest.
 */
package com.vk.superapp.api.internal.requests.stat

import com.vk.superapp.api.internal.WebApiBiRequest

internal class StatsTrackVisitorRequest(appId: Long) : WebApiBiRequest("stats.trackVisitor") {
    init {
        param("app_id", appId)
    }
}
