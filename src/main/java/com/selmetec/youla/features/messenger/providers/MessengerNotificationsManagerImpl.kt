/*
 * Forwards messenger notification control to ChatManager: disableForChat records the given chat as
 * the current one, and reset clears that current chat id.
 */
package com.selmetec.youla.features.messenger.providers

import com.selmetec.youla.features.messenger.interactor.ChatManager
import com.selmetec.youla.messenger.providers.MessengerNotificationsManager

class MessengerNotificationsManagerImpl(
    private val chatManager: ChatManager
) : MessengerNotificationsManager {

    override fun disableForChat(chatId: String) {
        chatManager.setCurrentChatId(chatId)
    }

    override fun reset() {
        chatManager.resetCurrentChatId()
    }
}
