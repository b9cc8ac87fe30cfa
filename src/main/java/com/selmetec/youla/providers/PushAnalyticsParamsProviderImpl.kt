/*
 * Lets push analytics run the isNowChat check for a chat id by forwarding it unchanged to
 * ChatManager and returning its answer.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.base.push.analytics.PushAnalyticsParamsProvider
import com.selmetec.youla.features.messenger.interactor.ChatManager
import javax.inject.Inject

class PushAnalyticsParamsProviderImpl @Inject constructor(
    private val chatManager: ChatManager
) : PushAnalyticsParamsProvider {

    override fun isNowChat(chatId: String): Boolean {
        return chatManager.isNowChat(chatId)
    }
}
