/*
 * Backs the tooltip flag with AppAlertManager: wasShown reads its chat-calls tooltip state, and
 * shown records that tooltip as shown.
 */
package com.selmetec.youla.messenger.providers

import com.selmetec.youla.app_alert.AppAlertManager

internal class MessengerTooltipProviderImpl(
    private val appAlertManager: AppAlertManager
) : MessengerTooltipProvider {

    override fun wasShown(): Boolean {
        return appAlertManager.isChatCallsTooltipShown
    }

    override fun shown() {
        appAlertManager.chatCallsTooltipShown()
    }
}
