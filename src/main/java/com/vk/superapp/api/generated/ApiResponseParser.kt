/*
 * Turns a streamed JSON reply from a JsonReader into a typed result.
 */
package com.vk.superapp.api.generated

import com.google.gson.stream.JsonReader

internal interface ApiResponseParser<T> {
    fun parseResponse(jsonReader: JsonReader): T
}
