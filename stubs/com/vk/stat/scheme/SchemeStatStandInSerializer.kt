// Stand-in for the maker's generated stat scheme serializers (the PersistenceSerializer / Serializer classes nested in com.vk.stat.scheme types):
// each writes and reads its type's fields by plain Gson reflection, and reads a fresh instance when the JSON does not fit.
package com.vk.stat.scheme

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

open class SchemeStatStandInSerializer<T>(private val create: () -> T) : JsonSerializer<T>, JsonDeserializer<T> {
    override fun serialize(src: T, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = plainGson.toJsonTree(src)

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T =
        runCatching { plainGson.fromJson<T>(json, typeOfT) }.getOrNull() ?: create()

    private companion object {
        /** A Gson without these serializers, so a type's own adapter does not call itself. */
        val plainGson = Gson()
    }
}
