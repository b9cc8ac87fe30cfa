/*
 * Declares router events; its sole case carries the ChatEntity of the chat to open.
 */
package com.selmetec.youla.messenger.ui.chats.events

import com.selmetec.youla.messenger.models.entity.ChatEntity

sealed class RouterEvent {
    class OpenChat(val chatEntity: ChatEntity) : RouterEvent()
}
