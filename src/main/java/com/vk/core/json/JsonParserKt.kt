package com.vk.core.json

import org.json.JSONObject

/**
 * Wraps a lambda in a JsonParser whose parse simply calls it.
 */
inline fun <reified T> createParser(crossinline createFromJson: (json: JSONObject) -> T) = object : JsonParser<T>() {
    override fun parse(json: JSONObject): T = createFromJson(json)
}
