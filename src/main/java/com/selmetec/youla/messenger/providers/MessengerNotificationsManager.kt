/*
 * Lets the messenger reset notifications or silence them for one chat id.
 */
package com.selmetec.youla.messenger.providers

interface MessengerNotificationsManager {
    fun reset()
    fun disableForChat(chatId: String)
}
