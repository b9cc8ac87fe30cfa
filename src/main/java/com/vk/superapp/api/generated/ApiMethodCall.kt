/*
 * Describes an API call by its version, method name, parameters and reply parser.
 */
package com.vk.superapp.api.generated

internal interface ApiMethodCall<T> {
    val apiVersion: String
    val methodName: String
    val paramsMap: Map<String, String>
    val parser: ApiResponseParser<T>
}
