/*
 * Maps the messenger's notification calls onto ChatManager: disableForChat records the given chat
 * as current, and reset clears that current chat id.
 */
package com.selmetec.youla.messenger.providers

import com.selmetec.youla.features.messenger.interactor.ChatManager

internal class MessengerNotificationsManagerImpl(
    private val chatManager: ChatManager
) : MessengerNotificationsManager {

    override fun disableForChat(chatId: String) {
        chatManager.setCurrentChatId(chatId)
    }

    override fun reset() {
        chatManager.resetCurrentChatId()
    }
}
