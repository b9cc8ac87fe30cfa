/*
 * Backs the chat-calls tooltip state with AppAlertManager, which records that the tooltip was
 * shown and reports whether it already was.
 */
package com.selmetec.youla.features.messenger.providers

import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.messenger.providers.MessengerTooltipProvider

class MessengerTooltipProviderImpl(
    private val appAlertManager: AppAlertManager
) : MessengerTooltipProvider {

    override fun shown() {
        appAlertManager.chatCallsTooltipShown()
    }
    override fun wasShown() = appAlertManager.isChatCallsTooltipShown()
}
