/*
 * Describes one API call: its method name, version, string parameters, cache control and two
 * result parsers.
 */
package com.vk.api.generated.core

interface ApiMethodCall<T> {
    val methodName: String
    val apiVersion: String
    val paramsMap: Map<String, String>
    val cacheControl: String?
    val parser: ApiResponseParser<T>
    val streamParser: ApiStreamResponseParser<T>
}
