/*
 * Turns a Gson JSON object for one chat message into a MessageEntity. The integer "type" is read
 * first because it decides whether "custom_data" is parsed as a SelectExecutorEntity, as an
 * InfoMessageEntity, or not at all. That one result is then offered to both typed fields through
 * safe casts. Scalar fields are read directly, with defaults for optional keys, while nested
 * objects and lists go back through the Gson context.
 */
package com.selmetec.youla.features.messenger.deserializer

import android.os.Parcelable

import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.messenger.models.entity.DisputeEntity
import com.selmetec.youla.messenger.models.entity.InfoMessageEntity
import com.selmetec.youla.messenger.models.entity.LinkRangeEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.messenger.models.entity.SelectExecutorEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class MessageEntityDeserializer: JsonDeserializer<MessageEntity> {

    /**
     * TypeTokens keep the List element types that a plain class literal would lose to erasure.
     * They are built once per deserializer and reused on every call.
     */
    private val imagesTypeToken = object : TypeToken<List<ImageEntity>>() {}
    private val linksRangesTypeToken = object : TypeToken<List<LinkRangeEntity>>() {}

    // The message type selects which entity "custom_data" holds
    private fun deserializeCustomData(
        context: JsonDeserializationContext,
        type: Int,
        jsonObject: JsonObject
    ): Parcelable? {
        // Any type other than these two yields null, so both custom fields of the message end up
        // null.
        return when (type) {
            MessageEntity.Type.SELECT_EXECUTOR -> context.deserialize<SelectExecutorEntity>(
                jsonObject.get("custom_data"),
                SelectExecutorEntity::class.java
            )
            MessageEntity.Type.INFO_MESSAGE -> context.deserialize<InfoMessageEntity>(
                jsonObject.get("custom_data"),
                InfoMessageEntity::class.java
            )
            else -> null
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MessageEntity {
        // Throws if the element is not a JSON object, for example when it is an array.
        val jsonObject = json.asJsonObject
        // "type" is required. If the key is absent, the lookup returns null and asInt throws. The
        // same holds for date_created, chat_id and sender_id. A missing or null message becomes null.
        val type = jsonObject["type"].asInt

        val customData = deserializeCustomData(context, type, jsonObject)

        // Optional flags default to false, counters to 0 and id to an empty string. State is
        // always 0, whatever the JSON holds. Images fall back to an empty list, while links_ranges
        // gets no such fallback. Example: type INFO_MESSAGE casts customData to InfoMessageEntity
        // and leaves selectExecutorEntity null.
        return MessageEntity(
            hasText = jsonObject["has_text"]?.asBoolean ?: false,
            isRead = jsonObject["is_read"]?.asBoolean ?: false,
            dispute = context.deserialize(
                jsonObject["dispute_fact"], DisputeEntity::class.java
            ),
            state = 0,
            fraudStatus = jsonObject["fraud_status"]?.asInt ?: 0,
            ratingMark = jsonObject["rating_mark"]?.asInt ?: 0,
            type = type,
            images = context.deserialize(jsonObject["images"], imagesTypeToken.type) ?: emptyList(),
            dateCreated = jsonObject["date_created"].asLong,
            chatId = jsonObject["chat_id"].asString,
            id = jsonObject["id"]?.asString.orEmpty(),
            message = jsonObject["message"]?.takeUnless { it.isJsonNull }?.asString,
            senderId = jsonObject["sender_id"].asString,
            linksRanges = context.deserialize(jsonObject["links_ranges"], linksRangesTypeToken.type),
            selectExecutorEntity = customData as? SelectExecutorEntity,
            infoMessageEntity = customData as? InfoMessageEntity,

        )
    }
}
