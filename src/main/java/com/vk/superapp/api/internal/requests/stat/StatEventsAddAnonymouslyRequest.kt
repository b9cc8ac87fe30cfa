/*
 * Sends statistics events without a user session through the auth base request, adding the
 * registration analytics params first and the events string last.
 */
package com.vk.superapp.api.internal.requests.stat

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest
import org.json.JSONObject

internal class StatEventsAddAnonymouslyRequest(events: String) : BaseAuthRequest<Boolean>("statEvents.addAnonymously") {

    init {
        RegistrationStatParamsFactory().analyticParams.forEach {
            addParam(it.first, it.second)
        }
        addParam("events", events)
    }

    /**
     * Any response that reaches parse counts as true, and its body is never read.
     */
    override fun parse(responseJson: JSONObject) = true
}
