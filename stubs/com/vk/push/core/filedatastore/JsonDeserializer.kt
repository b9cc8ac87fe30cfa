// Stand-in for the maker's push SDK type com.vk.push.core.filedatastore.JsonDeserializer: reads a stored value back from its JSON text.
package com.vk.push.core.filedatastore

fun interface JsonDeserializer<T> {
    fun deserialize(json: String): T
}
