/*
 * Holds two lazily built Gson instances that register the same adapters and differ only in the
 * flag given to UserId.GsonSerializer. Both use custom deserializers for several DTOs. Both read
 * booleans leniently and write them as 1 or 0 through BooleanGsonSerializer. Both disable HTML
 * escaping, so characters such as < and & are written as they are.
 */
package com.vk.common.api.generated

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.vk.api.generated.base.dto.BaseLinkProductCategoryDto
import com.vk.api.generated.core.JsonStringDto
import com.vk.api.generated.groups.dto.GroupsGroupDonutDescriptionDto
import com.vk.dto.common.id.UserId

import java.lang.reflect.Type

object GsonHolder {
    /**
     * Built on first access; Kotlin's lazy is synchronized by default, so concurrent first calls
     * share one instance.
     */
    val gson: Gson by lazy {
        createGson()
    }

    /**
     * Same setup as gson, except that UserId.GsonSerializer is created with true.
     */
    val gsonForCheckOwnerId: Gson by lazy {
        createGsonForCheckOwnerId()
    }

    private fun createGsonForCheckOwnerId() =
        GsonBuilder()
            .registerTypeAdapter(
                GroupsGroupDonutDescriptionDto::class.java,
                GroupsGroupDonutDescriptionDto.Deserializer()
            )
            .registerTypeAdapter(
                BaseLinkProductCategoryDto::class.java,
                BaseLinkProductCategoryDto.Deserializer()
            )
            .registerTypeAdapter(
                UserId::class.java,
                UserId.GsonSerializer(true)
            )
            .registerTypeAdapter(JsonStringDto::class.java, JsonStringDto.Deserializer())
            .registerTypeAdapter(Boolean::class.javaObjectType, BooleanGsonSerializer())
            .registerTypeAdapter(Boolean::class.java, BooleanGsonSerializer())
            .disableHtmlEscaping()
            .create()

    private fun createGson() =
        GsonBuilder()
            .registerTypeAdapter(
                GroupsGroupDonutDescriptionDto::class.java,
                GroupsGroupDonutDescriptionDto.Deserializer()
            )
            .registerTypeAdapter(
                BaseLinkProductCategoryDto::class.java,
                BaseLinkProductCategoryDto.Deserializer()
            )
            .registerTypeAdapter(
                UserId::class.java,
                UserId.GsonSerializer(false)
            )
            .registerTypeAdapter(JsonStringDto::class.java, JsonStringDto.Deserializer())
            .registerTypeAdapter(Boolean::class.javaObjectType, BooleanGsonSerializer())
            .registerTypeAdapter(Boolean::class.java, BooleanGsonSerializer())
            .disableHtmlEscaping()
            .create()


    /**
     * Turns any JSON primitive whose string form is "1" or "true" into true and every other
     * primitive into false. Non-primitives such as JSON null, arrays or objects give null.
     */
    class BooleanGsonSerializer: JsonDeserializer<Boolean?>, JsonSerializer<Boolean> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Boolean? {
            if (json !is JsonPrimitive) return null
            // asString makes 1 and "1" equal, while "True" or 2 become false.
            return when(json.asString) {
                "1", "true" -> true
                else -> false
            }
        }

        override fun serialize(
            src: Boolean?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // A null Boolean is written as 0, the same as false.
            return JsonPrimitive(if (src == true) 1 else 0)
        }
    }
}
