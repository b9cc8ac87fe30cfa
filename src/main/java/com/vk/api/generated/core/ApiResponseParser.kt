/*
 * Turns a response read from a Gson JsonReader into the call's typed value.
 */
package com.vk.api.generated.core

import com.google.gson.stream.JsonReader

interface ApiResponseParser<T> { fun parseResponse(jsonReader: JsonReader): T }
