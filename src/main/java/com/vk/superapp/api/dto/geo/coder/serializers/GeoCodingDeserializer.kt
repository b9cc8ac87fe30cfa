/*
 * Marks Gson deserializers that build a GeoCodingResponse subtype from JSON.
 */
package com.vk.superapp.api.dto.geo.coder.serializers

import com.google.gson.JsonDeserializer
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponse

interface GeoCodingDeserializer<T : GeoCodingResponse> : JsonDeserializer<T>
