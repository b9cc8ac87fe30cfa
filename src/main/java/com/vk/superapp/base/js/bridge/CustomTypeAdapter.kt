/*
 * Pairs a class with the Gson serializer intended for it.
 */
package com.vk.superapp.base.js.bridge

import com.google.gson.JsonSerializer

internal data class CustomTypeAdapter(
    val type: Class<*>,
    val serializer: JsonSerializer<*>
)
