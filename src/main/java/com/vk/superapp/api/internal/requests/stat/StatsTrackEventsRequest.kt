/*
 * Sends tracked events with the registration analytics params and allows the call without
 * authorization.
 */
package com.vk.superapp.api.internal.requests.stat

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.internal.WebApiRequest

internal class StatsTrackEventsRequest(params: String?) : WebApiRequest<Any>("stats.trackEvents") {
    init {
        RegistrationStatParamsFactory().analyticParams.forEach {
            param(it.first, it.second)
        }
        // The events string is wrapped in brackets, so a null argument is sent as "[null]".
        param("events", "[${params}]")
        allowNoAuth()
    }
}
