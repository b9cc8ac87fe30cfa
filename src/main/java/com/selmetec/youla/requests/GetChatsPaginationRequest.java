/*
 * Loads a page of chats and stores them together with each chat's embedded messages. For each chat
 * in the reply array, the fields are parsed with the allowed keys and its messages are saved. The
 * id of the last saved message is linked into the chat row, and the unread count is zeroed if that
 * chat is open on screen. All rows go in through one bulk insert. On the first page, the request
 * also deletes stored chats whose ids were not in the reply, using a NOT IN selection built during
 * the loop.
 */
package com.selmetec.youla.requests;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.entity.ChatMessage;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.utils.ChatManager;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetChatsPaginationRequest extends ParseRequest {
    /**
     * Gson type for a chat's embedded message list, built once per request.
     */
    private final Type messageListType = new TypeToken<List<ChatMessage>>() {}.getType();
    /**
     * True only for a first-page request; later pages add rows without deleting any.
     */
    private boolean deleteMissing = false;

    @Override
    protected Boolean parseResponse(Context context, Object jsonArray) throws Exception {
        return saveResponse(context, jsonArray);
    }

    public GetChatsPaginationRequest(Uri uri, YParams params, YResponseListener<Boolean> listener, YErrorListener yErrorListener) {
        super(METHOD.GET, uri, params, Chat.ALL_KEYS, listener, yErrorListener);
        deleteMissing = params != null && params.isFirstPage();
    }

    protected Boolean saveResponse(Context context, Object jsonArray) throws Exception {
        boolean result = false;
        if (jsonArray instanceof JSONArray) {
            ChatManager chatManager = ChatManager.getInstance();
            YContentResolver contentResolver = new YContentResolver(context);
            JSONArray chats = (JSONArray) jsonArray;
            Selection chatsSelection = new Selection();
            // Opens a NOT IN condition on id. The loop fills it with each chat id, and it is
            // closed after the loop.
            chatsSelection.initInCondition(OPERATOR.NOT_IN, "id");
            ContentValues[] contentValues = new ContentValues[chats.length()];
            for (int i = 0; i < chats.length(); i++) {
                JSONObject jsonChat = chats.getJSONObject(i);
                ContentValues cv = Parser.parse(jsonChat, allowedKeys);
                // The chat row stores the id returned by saving its last message, or null when
                // there were no messages.
                cv.put("las_msg_id", saveLastMessage(contentResolver.getContentResolver(), jsonChat));
                if (chatManager.getChatOpen() && chatManager.isCurrentChat(cv.getAsString("id"))) {
                    // An open chat that is the current one is stored as read, so its unread count
                    // is forced to 0 whatever the server sent.
                    cv.put("unread_count", 0);
                }
                contentValues[i] = cv;
                chatsSelection.addInCondition(cv.getAsString("id"));
            }
            contentResolver.bulkInsert(getUri(), contentValues);
            // Closed only after every id has been added.
            chatsSelection.closeInCondition();
            /* Удаляем записи, которых нет в списке */
            if (deleteMissing) {
                // Example: stored chats a, b and c with a reply holding a and c give NOT IN (a,
                // c), which deletes b. When no ids were collected, null is passed instead of the
                // empty selection.
                contentResolver.delete(getUri(), chatsSelection.isEmpty() ? null : chatsSelection);
            }
            contentResolver.close();
            // False for an empty array, even when the delete above has run.
            result = chats.length() > 0;
        }
        return result;
    }

    /**
     * Reads the chat's message list as a string at the parser's case key and saves each message
     * with its position. It returns the id from the final save. A missing key gives "", which Gson
     * parses to null, so null is returned.
     */
    private String saveLastMessage(ContentResolver contentResolver, JSONObject jsonChat) {
        String lastMsgId = null;

        List<ChatMessage> chatMessages = (List<ChatMessage>) getGson().fromJson(
                jsonChat.optString(com.selmetec.youla.database.models.ChatMessage.messageParser.getCaseKey(), ""),
                messageListType);
        if (chatMessages == null) {
            return lastMsgId;
        }

        for (int i = 0; i < chatMessages.size(); i++) {
            ChatMessage chatMessage = chatMessages.get(i);
            lastMsgId = chatMessage.save(contentResolver, i);
        }
        return lastMsgId;
    }
}
