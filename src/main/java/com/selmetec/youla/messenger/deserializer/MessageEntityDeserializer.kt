/*
 * Turns one JSON object into a MessageEntity for Gson. Scalar fields are read by key, with
 * defaults for some absent keys, and nested objects and lists are passed to the deserialization
 * context. The two TypeToken subclasses keep the generic list types that erasure would otherwise
 * drop, so the context can build typed lists of images and link ranges.
 */
package com.selmetec.youla.messenger.deserializer

import com.selmetec.youla.messenger.models.entity.InfoMessageEntity
import com.selmetec.youla.messenger.models.entity.DisputeEntity
import com.selmetec.youla.messenger.models.entity.LinkRangeEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.messenger.models.entity.SelectExecutorEntity
import com.selmetec.youla.data.model.entity.ImageEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class MessageEntityDeserializer : JsonDeserializer<MessageEntity> {

    /**
     * The tokens are built once per deserializer and reused on every call.
     */
    private val imagesTypeToken = ImagesTypeToken()
    private val linksRangesTypeToken = LinksRangesTypeToken()

    /**
     * For an absent key the context gets null and Gson returns null, so dispute_fact,
     * links_ranges, select_executor and info_message stay null; only images falls back to an empty
     * list, and a missing fraud_status becomes 0.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MessageEntity {
        // asJsonObject throws if the element is an array, primitive or JSON null.
        val jsonObject = json.asJsonObject

        // The first five arguments are positional, so their order must follow the MessageEntity
        // constructor; the rest are named.
        // Missing has_text, is_read and rating_mark default to false or 0. Absent type,
        // date_created, chat_id or sender_id make the read throw. A missing id becomes an
        // empty string. A missing or null message becomes null.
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
            fraudStatus = jsonObject.get("fraud_status")?.asInt ?: 0,
            ratingMark = jsonObject.get("rating_mark")?.asInt ?: 0,
            type = jsonObject["type"].asInt,
            images = context.deserialize<List<ImageEntity>?>(
                jsonObject.get("images"), imagesTypeToken.type
            ) ?: emptyList(),
            dateCreated = jsonObject["date_created"].asLong,
            chatId = jsonObject["chat_id"].asString,
            id = jsonObject["id"]?.asString ?: "",
            message = jsonObject["message"]?.takeUnless { it.isJsonNull }?.asString,
            senderId = jsonObject["sender_id"].asString,
            linksRanges = context.deserialize(
                jsonObject.get("links_ranges"), linksRangesTypeToken.type
            ),
            selectExecutorEntity = context.deserialize(
                jsonObject.get("select_executor"), SelectExecutorEntity::class.java
            ),
            infoMessageEntity = context.deserialize(
                jsonObject.get("info_message"), InfoMessageEntity::class.java
            )
        )
    }


    /**
     * The element type is nullable, so a JSON null inside the images array becomes a null entry in
     * the list.
     */
    private class ImagesTypeToken : TypeToken<List<ImageEntity?>?>() {}

    /**
     * The link range list is built the same way; without a body the class still subclasses
     * TypeToken and captures the type.
     */
    private class LinksRangesTypeToken : TypeToken<List<LinkRangeEntity?>?>()
}
