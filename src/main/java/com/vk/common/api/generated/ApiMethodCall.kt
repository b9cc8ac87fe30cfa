/*
 * Describes one API request: its method name, string parameters, version and response parser.
 */
package com.vk.common.api.generated

interface ApiMethodCall<T> {

    val methodName: String

    val paramsMap: Map<String, String>

    val apiVersion: String

    val parser: ApiResponseParser<T>

}
