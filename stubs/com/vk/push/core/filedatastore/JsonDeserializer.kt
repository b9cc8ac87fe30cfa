// Stand-in for the VK push SDK's com.vk.push.core.filedatastore.JsonDeserializer (the maker's own SDK): reads a stored value back from its JSON text.
package com.vk.push.core.filedatastore

fun interface JsonDeserializer<T> {
    fun deserialize(json: String): T
}
