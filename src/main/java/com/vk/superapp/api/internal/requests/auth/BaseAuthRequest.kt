/*
 * Base for auth API requests. On construction, every subclass gets the registration analytics
 * params and calls forceRemoveAccessToken(true), allowNoAuth() and setAnonymous(true).
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.internal.WebApiRequest

abstract class BaseAuthRequest<T>(methodName: String) : WebApiRequest<T>(methodName) {
    init {
        RegistrationStatParamsFactory().analyticParams.forEach { addParam(it.first, it.second) }
        forceRemoveAccessToken(true)
        allowNoAuth()
        setAnonymous(true)
    }
}
