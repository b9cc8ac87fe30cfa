/*
 * Turns a JSON chat event into a list of ChatEvent values, switching on the event field. A new
 * message yields a Message then a Counters entry, a read yields ChatRead then Counters, and a chat
 * update yields ChatButtons. Any other event name yields an empty list.
 */
package com.selmetec.youla.channels.mapper

import com.selmetec.youla.channels.bundle.ChatEvent
import com.selmetec.youla.features.counter.data.CounterEntity
import com.selmetec.youla.messenger.models.entity.ChatButtonEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Function
import javax.inject.Inject
import org.json.JSONObject

class CentrifugeEventMapper @Inject constructor(private val gson: Gson) : Function<JSONObject, List<ChatEvent>> {

    override fun apply(jsonObject: JSONObject): List<ChatEvent> {
        val result = mutableListOf<ChatEvent>()
        // getString throws JSONException when a required key is missing, so a malformed event
        // fails the whole mapping rather than producing a partial list.
        val event = jsonObject.getString("event")
        when (event) {
            "msg:new" -> {
                val chatId = jsonObject.getString("chat_id")
                val unreadChat = jsonObject.getInt("unread_chat")
                val notificationMode = jsonObject.optInt("notification_mode", 1)
                val title = jsonObject.optString("title", "")
                // message_body is read as a string and parsed again by Gson, so the field carries
                // nested JSON text.
                val chatMessageEntity = gson.fromJson(
                    jsonObject.getString("message_body"),
                    MessageEntity::class.java
                )

                result.add(ChatEvent.Message(chatId, unreadChat, notificationMode, title, chatMessageEntity))

                val counterEntity = gson.fromJson(
                    jsonObject.getString("counters"),
                    CounterEntity::class.java
                )
                result.add(ChatEvent.Counters(counterEntity))
            }
            "chat:read" -> {
                val chatId = jsonObject.getString("chat_id")
                val userId = jsonObject.getString("user_id")
                result.add(ChatEvent.ChatRead(chatId, userId))
                val counterEntity = gson.fromJson(
                    jsonObject.getString("counters"),
                    CounterEntity::class.java
                )
                result.add(ChatEvent.Counters(counterEntity))
            }

            "chat:update" -> {
                val chatId = jsonObject.getString("chat_id")

                // The TypeToken keeps the List element type that erasure would otherwise lose, so
                // Gson builds ChatButtonEntity objects.
                val buttons = gson.fromJson<List<ChatButtonEntity>>(
                    jsonObject.getString("buttons"),
                    object : TypeToken<List<ChatButtonEntity>>() {}.getType()
                )
                result.add(ChatEvent.ChatButtons(chatId, buttons))
            }
        }

        return result
    }
}
