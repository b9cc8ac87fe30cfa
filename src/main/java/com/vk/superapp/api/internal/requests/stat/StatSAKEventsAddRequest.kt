/*
 * Sends SAK mobile statistics events as a boolean request, with the registration analytics params
 * added before the events string.
 */
package com.vk.superapp.api.internal.requests.stat

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.internal.WebBoolApiRequest

internal class StatSAKEventsAddRequest(params: String) : WebBoolApiRequest("statEvents.addSAKMobile") {
    init {
        RegistrationStatParamsFactory().analyticParams.forEach {
            param(it.first, it.second)
        }
        param("events", params)
    }
}
