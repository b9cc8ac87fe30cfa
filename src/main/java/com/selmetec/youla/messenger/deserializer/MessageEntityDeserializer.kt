package com.selmetec.youla.messenger.deserializer

import com.selmetec.youla.messenger.models.entity.BargainEntity
import com.selmetec.youla.messenger.models.entity.DisputeEntity
import com.selmetec.youla.messenger.models.entity.LinkRangeEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.models.entity.ImageEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class MessageEntityDeserializer : JsonDeserializer<MessageEntity> {

    private val imagesTypeToken = ImagesTypeToken()
    private val linksRangesTypeToken = LinksRangesTypeToken()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MessageEntity {
        // Throws IllegalStateException if the element is not a JSON object.
        val jsonObject = json.asJsonObject

        // Arguments are positional, so their order must follow the MessageEntity constructor.
        // Missing has_text, is_read and rating_mark default to false or 0. Absent type,
        // date_created, chat_id, message or sender_id make the read throw. A missing id becomes an
        // empty string.
        return MessageEntity(
            jsonObject.get("has_text")?.asBoolean
                ?: false,
            jsonObject.get("is_read")?.asBoolean
                ?: false,
            context.deserialize(
                jsonObject.get("dispute_fact"), DisputeEntity::class.java
            ),
            0,
            0,
            jsonObject.get("rating_mark")?.asInt ?: 0,
            jsonObject["type"].asInt,
            context.deserialize<List<ImageEntity>?>(
                jsonObject.get("images"), imagesTypeToken.type
            ) ?: emptyList(),
            jsonObject["date_created"].asLong,
            jsonObject["chat_id"].asString,
            jsonObject["id"]?.asString ?: "",
            jsonObject["message"].asString,
            jsonObject["sender_id"].asString,
            context.deserialize(
                jsonObject.get("bargain"), BargainEntity::class.java
            ),
            context.deserialize(
                jsonObject.get("links_ranges"), linksRangesTypeToken.type
            )
        )
    }


    /**
     * These subclasses keep the generic list type at runtime, which erasure would otherwise lose.
     * Each is built once per deserializer and reused.
     */
    private class ImagesTypeToken : TypeToken<List<ImageEntity?>?>() {}

    private class LinksRangesTypeToken : TypeToken<List<LinkRangeEntity?>?>()
}
