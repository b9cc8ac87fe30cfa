/*
 * Turns a chat push into one unread ChatEvent.Message and hands it to the ChatEventConsumer, after
 * reporting to PushAnalytics. The push's custom JSON supplies the chat, message and sender ids and
 * the optional fraud status, image and link ranges. The push itself supplies the title and body.
 * If a required id is missing, org.json throws, and neither analytics nor the chat consumer is
 * called.
 */
package com.selmetec.youla.channels

import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.base.push.data.model.Push
import com.selmetec.youla.base.utils.ktx.copy
import com.selmetec.youla.channels.bundle.ChatEvent
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.messenger.models.entity.LinkRangeEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import io.reactivex.functions.Consumer
import org.json.JSONObject

class ChatPushConsumer(
        private val analytics: PushAnalytics,
        private val chatEventConsumer: ChatEventConsumer
) : Consumer<Push> {

    override fun accept(push: Push) {
        val json = push.custom.copy()
        // getString throws JSONException when chat_id is absent, and createMessageEntity reads the
        // same key again from push.custom.
        val chatId: String = json.getString(PARAM_CHAT_ID)
        val message = ChatEvent.Message(
                chatId = chatId,
                unread = 1,
                messageTitle = push.title ?: "",
                message = createMessageEntity(push),
                analyticsPayload = json
        )
        // The message is built above, before this line runs, so if building it throws, analytics
        // is not validated either.
        analytics.validateSuccess(json)
        chatEventConsumer.accept(message)
    }

    /**
     * hasText is false for a null, empty or blank body, and fraudStatus falls back to 0 when
     * absent. dateCreated is the device clock in whole seconds, so 5999 ms becomes 5.
     */
    private fun createMessageEntity(push: Push): MessageEntity = push.custom.let { json ->
        MessageEntity(
                hasText = !push.message.isNullOrBlank(),
                isRead = false,
                dispute = null,
                state = MessageEntity.State.SENDED,
                fraudStatus = json.optInt(PARAM_FRAUD_STATUS, FRAUD_STATUS_NONE),
                ratingMark = 0,
                type = MessageEntity.Type.TEXT,
                images = parseImages(json),
                dateCreated = System.currentTimeMillis() / 1000,
                chatId = json.getString(PARAM_CHAT_ID),
                id = json.getString(PARAM_MESSAGE_ID),
                message = push.message,
                senderId = json.getString(PARAM_SENDER_ID),
                linksRanges = parseLinkRanges(json),
                selectExecutorEntity = null,
                infoMessageEntity = null
        )
    }

    /**
     * A present image_url gives a one-element list and an absent key gives an empty list, never
     * null.
     */
    private fun parseImages(jsonObject: JSONObject): List<ImageEntity> =
            jsonObject.optString(PARAM_IMAGE_URL, null)
                    ?.let { imageUrl -> listOf(
                            ImageEntity(
                                    url = imageUrl
                            )
                    ) }
                    .orEmpty()

    /**
     * Unlike parseImages, this returns null when links_ranges is absent, and an empty list for an
     * empty array. Each element needs integer start and length, or getInt throws; url may be null.
     */
    private fun parseLinkRanges(jsonObject: JSONObject): List<LinkRangeEntity>? =
            jsonObject.optJSONArray(PARAM_LINK_RANGES)?.let { ranges ->
                val result = mutableListOf<LinkRangeEntity>()
                for (i in 0 until ranges.length()) {
                    val entity = ranges.getJSONObject(i)
                    result += LinkRangeEntity(
                            start = entity.getInt(PARAM_START),
                            length = entity.getInt(PARAM_LENGTH),
                            url = entity.optString(PARAM_URL, null)
                    )
                }
                result
            }

    private companion object {
        const val PARAM_CHAT_ID = "chat_id"
        const val PARAM_MESSAGE_ID = "message_id"
        const val PARAM_SENDER_ID = "sender_id"
        const val PARAM_FRAUD_STATUS = "fraud_status"
        const val PARAM_IMAGE_URL = "image_url"
        const val PARAM_LINK_RANGES = "links_ranges"
        const val PARAM_START = "start"
        const val PARAM_LENGTH = "length"
        const val PARAM_URL = "url"
        const val FRAUD_STATUS_NONE = 0
    }
}
