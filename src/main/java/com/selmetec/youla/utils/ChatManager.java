/*
 * A single shared instance records which chat is open and whether the chat list has loaded. Other
 * code can then check whether an incoming chat id is the chat now on screen.
 */
package com.selmetec.youla.utils;

import android.text.TextUtils;

public class ChatManager {
    private static ChatManager instance = null;

    private boolean chatOpen;
    private String chatId;
    private boolean chatsLoaded;

    private ChatManager() {}

    /**
     * The method is synchronized so two threads calling it first at the same moment still share
     * one instance.
     */
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void clearChatId() {
        this.chatId = "";
    }

    public boolean isCurrentChat(String chatId) {
        // A null or empty id never counts as current, even right after clearChatId has set the
        // stored id to an empty string.
        return !TextUtils.isEmpty(chatId) && chatId.equals(this.chatId);
    }

    public boolean getChatOpen() {
        return chatOpen;
    }

    public void setChatOpen(boolean chatOpen) {
        this.chatOpen = chatOpen;
    }

    /**
     * Set once the chat list has loaded a page.
     */
    public void setChatsLoaded(boolean chatsLoaded) {
        this.chatsLoaded = chatsLoaded;
    }
}
