/*
 * Fetches one chat with its messages, stores both and returns the chat as a MessagesChat. saveChat
 * parses the chat row with the chat keys and builds the MessagesChat from the same JSON.
 * saveMessages then saves each embedded message, sets the first one as the chat's entity and
 * returns the last saved id. That id goes into the row before the row is inserted under the
 * current user's chats URI.
 */
package com.selmetec.youla.requests;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.chat.MessagesChat;
import com.selmetec.youla.models.entity.ChatMessage;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public final class GetPushChatRequest extends YRequest {

    /**
     * Gson type for the chat's embedded message list.
     */
    private final Type messageListType = new TypeToken<List<ChatMessage>>() {}.getType();

    @Override
    protected Object parseResponse(Context context, Object jsonObject) {
        return saveChat(context, jsonObject);
    }

    public GetPushChatRequest(String recipientId, String chatId, YResponseListener<MessagesChat> listener, YErrorListener yErrorListener) {
        // The URI is built from both the recipient id and the chat id.
        super(METHOD.GET, com.selmetec.youla.database.models.ChatMessage.URI.forChatMessage(recipientId, chatId), null, listener, yErrorListener);
    }

    protected MessagesChat saveChat(Context context, Object jsonObject) {
        JSONObject jsonChat = (JSONObject) jsonObject;

        YContentResolver contentResolver = new YContentResolver(context);

        ContentValues cv = Parser.parse(jsonChat, Chat.ALL_KEYS);
        MessagesChat chat = MessagesChat.fromJson(jsonChat);
        // Messages are saved before the chat row so the row can carry the last message id.
        cv.put("las_msg_id", saveMessages(contentResolver.getContentResolver(), chat, jsonChat));
        // The row is stored under the signed-in user's id from the account manager, not under the
        // recipient id given to the constructor.
        contentResolver.insert(Chat.URI.forRecipient(((YApplication) context.getApplicationContext()).getAccountManager().getUserId()), cv);
        return chat;
    }

    /**
     * Works like the chat list's message saving, but also records the first message on the chat
     * object.
     */
    private String saveMessages(ContentResolver contentResolver, MessagesChat chat, JSONObject jsonChat) {
        String lastMsgId = null;

        List<ChatMessage> chatMessages = (List<ChatMessage>) getGson().fromJson(
                jsonChat.optString(com.selmetec.youla.database.models.ChatMessage.messageParser.getCaseKey(), ""),
                messageListType);
        if (chatMessages == null) {
            return lastMsgId;
        }

        for (int i = 0; i < chatMessages.size(); i++) {
            if (i == 0) {
                // Only the first message becomes the chat's entity; the rest are only saved.
                chat.setChatEntity(chatMessages.get(i));
            }
            // Each save returns an id, and the one from the final pass is returned. The result is
            // null when the message key is missing.
            lastMsgId = chatMessages.get(i).save(contentResolver, i);
        }
        return lastMsgId;
    }

}
