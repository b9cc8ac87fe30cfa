/*
 * Describes the chat message table and the pieces that feed it. URI builds the paths for the
 * message list, a single message and one chat's messages. ALL_KEYS names the JSON keys accepted
 * for a message. messageParser turns a "messages" array into column values taken from its first
 * element only. onAddFields declares the columns, several of which (state, images_count, has_text,
 * title and the dispute fields) have no key in ALL_KEYS.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.parser.Parser;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatMessage extends YModel {

    public static final class URI {
        public static Uri chatMessagesUri() {
            return Uri.parse("chat_messages");
        }

        /**
         * For example, forChatMessage("7", "99") gives "chat/7/message/99", and forChat("7") gives
         * "chat/7/messages".
         */
        public static Uri forChatMessage(String chatId, String messageId) {
            return Uri.parse("chat/"+chatId+"/message/"+messageId);
        }

        public static Uri forChat(String id) {
            return Uri.parse("chat/"+id+"/messages");
        }
    }

    private static HashSet<String> buildKeys() {
        HashSet<String> keys = new HashSet<>();
        keys.add("id");
        keys.add("type");
        keys.add("date_created");
        keys.add("sender_id");
        keys.add("recipient_id");
        keys.add("chat_id");
        keys.add("message");
        keys.add("is_read");
        keys.add("rating_mark");
        // Nested images are keyed by the Image.arrayParserCase case key rather than by their fields.
        keys.add(Image.arrayParserCase.getCaseKey());
        return keys;
    }

    public static final HashSet<String> ALL_KEYS = buildKeys();

    public static final Parser.ParserCase messageParser = new Parser.ParserCase() {
        @Override
        public String getCaseKey() {
            return "messages";
        }

        @Override
        public void parse(ContentValues values, Object ownerObject) {
            // ownerObject must be a JSONArray; anything else fails the cast with
            // ClassCastException.
            JSONArray messagesArray = (JSONArray) ownerObject;
            if (messagesArray.length() > 0){
                JSONObject message = messagesArray.optJSONObject(0);
                // Column names pass through this case's getFieldName, so they need not equal the
                // plain column names declared in onAddFields.
                values.put(getFieldName("id"), message.optString("id"));
                values.put(getFieldName("date_created"), message.optLong("date_created"));
                values.put(getFieldName("sender_id"), message.optString("sender_id"));
                values.put(getFieldName("recipient_id"), message.optString("recipient_id"));
                values.put(getFieldName("chat_id"), message.optString("chat_id"));
                values.put(getFieldName("message"), message.optString("message"));
                values.put(getFieldName("type"), message.optString("type"));
            }
        }
    };

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntColumn("local_id", true, true);
        builder
                .addStringColumn("id", 100, true, "REPLACE")
                    .addLongColumn("type")
                    .addDoubleColumn("rating_mark")
                    .addLongColumn("date_created")
                    .addStringColumn("sender_id", 100, false)
                    .addStringColumn("recipient_id", 100, false)
                    .addStringColumn("chat_id", 100, false)
                    .addTextColumn("message")
                    .addLongColumn("state")
                    .addLongColumn("images_count")
                    .addBooleanColumn("is_read")
                    .addBooleanColumn("has_text")
                    .addBooleanColumn("is_fake")
                .addStringColumn("title", 500, false)
                .addStringColumn("dispute_id", 500, false)
                .addStringColumn("dispute_order_id", 500, false)
                .addLongColumn("dispute_type")
                .addStringColumn("dispute_resolution_text", 500, false)
                .addStringColumn("dispute_reason_text", 500, false)
                .addStringColumn("dispute_comment", 500, false)
                .addStringColumn("dispute_description", 500, false)
        ;
    }

}
