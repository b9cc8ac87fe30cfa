/*
 * Turns a streamed JSON response into a typed value of T.
 */
package com.vk.common.api.generated

import com.google.gson.stream.JsonReader

interface ApiResponseParser<T> {

    fun parseResponse(jsonReader: JsonReader): T

}
