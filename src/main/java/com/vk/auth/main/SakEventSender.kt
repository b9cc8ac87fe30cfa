/*
 * Delivers batches of statistics events to the superapp stat API, picking the endpoint by event
 * platform and by whether a user is logged in, and waits on the calling thread for the request's
 * first result.
 */
package com.vk.auth.main

import com.google.gson.JsonObject
import com.vk.dto.common.id.UserId
import com.vk.stat.send.EventSender
import com.vk.stat.utils.Platform
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth

internal class SakEventSender : EventSender {

    /**
     * Platforms other than SAK and VK return false without sending. For those two, the result is
     * the first value the chosen request emits.
     */
    override fun send(events: List<JsonObject>, platform: Platform, userId: UserId?): Boolean =
        when(platform.value) {
            "SAK" -> {
                (if (superappAuth.isLoggedIn()) {
                    superappApi.stat.sendStatSAKMobileEventsAddRequest(events)
                } else superappApi.stat.sendStatSAKMobileEventsAnonymouslyAddRequest(events)).blockingFirst()
            }
            "VK" -> {
                (if (superappAuth.isLoggedIn()) {
                    superappApi.stat.sendStatEventsAddRequest(events)
                } else superappApi.stat.sendStatEventsAnonymouslyAddRequest(events)).blockingFirst()
            }
            else -> false
        }
}
