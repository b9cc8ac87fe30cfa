/*
 * Wraps a parser as a WebApiRequest, reporting the API version given at construction and
 * delegating each response to that parser.
 */
package com.vk.superapp.api.internal.extensions

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class ApiCallWebApiRequest(
    private val apiVersion: String,
    private val parser: ObjectParser<Any?>,
    methodName: String
) : WebApiRequest<Any?>(methodName) {
    override fun getApiVersion(): String = apiVersion

    override fun parse(responseJson: JSONObject): Any? {
        return parser.parse(responseJson)
    }

}
