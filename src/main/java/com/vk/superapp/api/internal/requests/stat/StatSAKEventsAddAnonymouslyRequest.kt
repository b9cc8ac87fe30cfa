/*
 * Sends SAK mobile statistics events without a user session through the auth base request, adding
 * the registration analytics params first and then the events string.
 */
package com.vk.superapp.api.internal.requests.stat

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest
import org.json.JSONObject

internal class StatSAKEventsAddAnonymouslyRequest(events: String) : BaseAuthRequest<Boolean>("statEvents.addSAKMobileAnonymously") {

    init {
        RegistrationStatParamsFactory().analyticParams.forEach {
            addParam(it.first, it.second)
        }
        addParam("events", events)
    }

    /**
     * Returns true for any response that reaches parse, without reading it.
     */
    override fun parse(responseJson: JSONObject) = true
}
