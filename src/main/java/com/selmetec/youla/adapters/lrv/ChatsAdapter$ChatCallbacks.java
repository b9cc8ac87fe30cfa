/*
 * Chat list callbacks for taps, selection-mode switches, and chats selected or deselected by id.
 */
package com.selmetec.youla.adapters.lrv;

import com.selmetec.youla.models.MessagesChat;

public interface ChatsAdapter$ChatCallbacks {
        void onChatClick(MessagesChat chat);
        void onSelectionModeChanged(boolean mode);
        void onChatSelected(String chatId);
        void onChatDeselected(String chatId);
    }
