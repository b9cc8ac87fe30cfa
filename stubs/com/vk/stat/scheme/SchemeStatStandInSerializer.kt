// Stand-in for the maker's generated stat scheme serializers (the PersistenceSerializer / Serializer classes nested in com.vk.stat.scheme types): the stand-in types have no fields, so each writes an empty JSON object and reads back a fresh instance.
package com.vk.stat.scheme

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

open class SchemeStatStandInSerializer<T>(private val create: () -> T) : JsonSerializer<T>, JsonDeserializer<T> {
    override fun serialize(src: T, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = JsonObject()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T = create()
}
