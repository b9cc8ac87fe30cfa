/*
 * Models the events a chat channel delivers as a sealed hierarchy, so consumers such as
 * Storage.save can branch on each case; only Message also serves as a ChannelNotification.
 */
package com.selmetec.youla.channels.bundle

import com.selmetec.youla.domain.channels.ChannelNotification
import com.selmetec.youla.features.counter.data.CounterEntity
import com.selmetec.youla.messenger.models.entity.ChatButtonEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity

import org.json.JSONObject

sealed class ChatEvent {

    data class Message(
        val chatId: String,
        val unread: Int,
        override val notificationMode: Int = 1,
        override val messageTitle: String,
        val message: MessageEntity,
        val analyticsPayload: JSONObject? = null
    ) : ChatEvent(), ChannelNotification {

        /**
         * A message with a null body yields an empty notification text.
         */
        override val messageText: String
            get() = message.message ?: ""

        override val messageType: Int
            get() = message.type

        /**
         * With no analytics payload, each access returns a new empty JSONObject, so edits to it
         * are lost.
         */
        override val custom: JSONObject
            get() = analyticsPayload ?: JSONObject()

        // Notification mode 0 means the message arrives without an alert
        val isSilent: Boolean
            get() = notificationMode == 0
    }

    data class ChatRead(
            val chatId: String,
            val userId: String
    ) : ChatEvent()

    data class ChatButtons(
            val chatId: String,
            val list: List<ChatButtonEntity>
    ) : ChatEvent()

    data class Counters(
            val entity: CounterEntity
    ) : ChatEvent()
}
