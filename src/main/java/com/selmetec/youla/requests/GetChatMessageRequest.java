/*
 * Fetches the messages of one chat and stores each one through the message entity's own save. Gson
 * maps the reply array into ChatMessage entities, each is saved with its position, and observers
 * of the chat's message URI are notified once at the end. Returns true only when at least one
 * message came back.
 */
package com.selmetec.youla.requests;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.ChatMessage;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class GetChatMessageRequest extends YRequest {
    /**
     * Kept to rebuild the chat's message URI for the change notification.
     */
    private String chatId;
    /**
     * True only when params exist and mark the first page.
     */
    private boolean hasParams = false;

    @Override
    protected Object parseResponse(Context context, Object jsonObject) {
        return saveChatMessages(context, jsonObject);
    }

    public GetChatMessageRequest(String chatId, YParams params, YResponseListener<Boolean> listener, YErrorListener errorListener) {
        super(METHOD.GET, ChatMessage.URI.forChat(chatId), params, listener, errorListener);
        this.chatId = chatId;
        hasParams = params != null && params.isFirstPage();
    }

    protected Boolean saveChatMessages(Context context, Object jsonObject) {
        boolean success = false;
        if (jsonObject instanceof JSONArray) {
            // The request path is turned into a provider URI so notifyChange reaches observers of
            // this chat's messages.
            Uri chatMessagesUri = YContentProvider.buildUri(ChatMessage.URI.forChat(chatId).toString());
            Type listType = new TypeToken<List<com.selmetec.youla.models.entity.ChatMessage>>() {}.getType();
            List<com.selmetec.youla.models.entity.ChatMessage> chatMessages =
                    (List<com.selmetec.youla.models.entity.ChatMessage>) getGson().fromJson(jsonObject.toString(), listType);
            ContentResolver contentResolver = context.getContentResolver();
            for (int i = 0; i < chatMessages.size(); i++) {
                com.selmetec.youla.models.entity.ChatMessage chatMessage = chatMessages.get(i);
                // Each message is saved with its position in the reply.
                chatMessage.save(contentResolver, i);
            }
            // One notification is sent after the loop rather than one per message, and it fires
            // even when the list is empty.
            contentResolver.notifyChange(chatMessagesUri, null);
            if (chatMessages.size() > 0) {
                success = true;
            }
        }
        return success;
    }
}
