/*
 * Sends statistics events as a boolean request, adding the registration analytics params before
 * the events string.
 */
package com.vk.superapp.api.internal.requests.stat

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.internal.WebBoolApiRequest

internal class StatEventsAddRequest(params: String) : WebBoolApiRequest("statEvents.add") {

    init {
        RegistrationStatParamsFactory().analyticParams.forEach {
            param(it.first, it.second)
        }
        param("events", params)
    }

}
