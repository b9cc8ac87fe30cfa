/*
 * Turns generated ApiMethodCall objects into WebApiRequest instances and adds auth-related fields
 * to requests. Both converters build an ApiCallWebApiRequest that carries the call's API version,
 * method name, cache control and parameter map. They differ only in the parser: one runs the
 * call's own parser over a Gson reader wrapping the response JSON, and the other hands the
 * JSONObject back unchanged.
 */
package com.vk.superapp.api.internal.extensions

import com.vk.api.generated.core.ApiMethodCall
import com.vk.core.util.JSONObjectGsonReader
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Mutates and returns the same request, so it can be chained. The analytics params are added
 * before the token-removal and anonymity flags are set.
 */
public fun <T> WebApiRequest<T>.addBaseAuthParams(): WebApiRequest<T> = apply {
    addRegistrationStatsFields()
    forceRemoveAccessToken(true)
    allowNoAuth()
    setAnonymous(true)
}

public fun WebApiRequest<*>.addRegistrationStatsFields() {
    RegistrationStatParamsFactory().getAnalyticParams().forEach { (key, value) -> param(key, value) }
}

public fun <T> ApiMethodCall<T>.toWebApiRequest(): WebApiRequest<T> {
    return ApiCallWebApiRequest(
        apiVersion = apiVersion,
        /**
         * ObjectParser always returns `null` if gson returns null.
         */
        parser = ObjectParser { parseCallResponse(it) },
        methodName = methodName,
    ).also {
        it.setCacheControl(cacheControl)

        @Suppress("UNCHECKED_CAST")
        it.params.putAll(this.paramsMap as Map<String, Any?>)
    } as WebApiRequest<T>
}

public fun <T> ApiMethodCall<T>.toJsonWebApiRequest(): WebApiRequest<JSONObject> {
    return ApiCallWebApiRequest(
        apiVersion = apiVersion,
        parser = ObjectParser { passThrough(it) as Any },
        methodName = methodName,
    ).also {
        it.setCacheControl(cacheControl)

        @Suppress("UNCHECKED_CAST")
        it.params.putAll(this.paramsMap as Map<String, Any?>)
    } as WebApiRequest<JSONObject>
}

private fun <T> ApiMethodCall<T>.parseCallResponse(responseJson: JSONObject): T {
    return parser.parseResponse(JSONObjectGsonReader(responseJson))
}

private fun passThrough(responseJson: JSONObject): JSONObject {
    return responseJson
}
