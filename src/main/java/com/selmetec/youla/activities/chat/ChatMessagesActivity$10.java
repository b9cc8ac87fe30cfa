/*
 * Keeps the message being typed as a per-chat draft in shared preferences, stored under a fixed
 * prefix joined with the chat's key for the current user. load gets the text through loadDraft,
 * and save writes or clears it.
 */
package com.selmetec.youla.activities.chat;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selmetec.youla.save.SelfSavable;

class ChatMessagesActivity$10 implements SelfSavable {
    final ChatMessagesActivity activity;

    ChatMessagesActivity$10(ChatMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object load(SharedPreferences sharedPreferences) {
        return this.loadDraft(sharedPreferences);
    }

    @Override
    public void save(SharedPreferences.Editor editor) {
        if (this.activity.chat != null) {
            String text = this.activity.messageInput.getText().toString();
            String key = "s_s_u_key" + this.activity.chat.getChatKey(this.activity.getUserId());
            // Empty input deletes the key instead of storing an empty string, so no stale entry
            // stays behind.
            if (!TextUtils.isEmpty(text)) {
                editor.putString(key, text);
            }
            else {
                editor.remove(key);
            }
        }
    }

    public String loadDraft(SharedPreferences sharedPreferences) {
        String draft = this.activity.chat != null ? sharedPreferences.getString("s_s_u_key" + this.activity.chat.getChatKey(this.activity.getUserId()), "") : "";
        return draft;
    }
}
