package com.selmetec.youla.requests.counters;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.entity.ChatMessage;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.ParseRequest;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public final class ResetChatCountersRequest extends ParseRequest {

    private String chatId;

    /**
     * Gson needs a type token for List<ChatMessage> because generic types are erased at runtime.
     */
    private final Type chatMessagesType = new TypeToken<List<ChatMessage>>() {
    }.getType();

    public ResetChatCountersRequest(String chatId, String recipientId,
                                    YResponseListener<Boolean> successListener,
                                    YErrorListener errorListener) {
        // The reset URI is built from recipientId, while the local chat row is written under
        // chatId.
        super(METHOD.POST, Chat.URI.resetUri(recipientId), null, Chat.ALL_KEYS, successListener, errorListener);
        this.chatId = chatId;
    }

    protected Boolean parse(Context context, Object data) {
        boolean result;
        if (data instanceof JSONObject) {
            ContentResolver resolver = context.getContentResolver();
            JSONObject jsonChat = (JSONObject) data;
            ContentValues values = Parser.parse(jsonChat, allowedKeys);

            // Messages are saved first so the chat row can reference the id of the last saved one.
            String lastMessageId = saveChatMessages(resolver, jsonChat);
            values.put("las_msg_id", lastMessageId);
            //update chat
            resolver.insert(YContentProvider.buildUri(
                    Chat.URI.forRecipient(chatId).toString()), values);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    protected Boolean parseResponse(Context context, Object data) {
        return parse(context, data);
    }


    /**
     * Saves the chat messages from the response and returns the id of the last saved one
     */
    @SuppressWarnings("unchecked")
    private String saveChatMessages(ContentResolver resolver, JSONObject jsonChat) {
        String lastMessageID = null;
        String chatMessagesKey = com.selmetec.youla.database.models.ChatMessage.messageParser.getCaseKey();
        String jsonChatMessages = jsonChat.optString(chatMessagesKey, "");
        List<ChatMessage> messages = (List<ChatMessage>) getGson().fromJson(jsonChatMessages, chatMessagesType);
        if (messages == null) {
            return lastMessageID;
        }
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage message = messages.get(i);
            // Each message is saved with its index in the response. The last one's id is returned,
            // or null for an empty list.
            lastMessageID = message.save(resolver, i);
        }
        return lastMessageID;
    }

}
