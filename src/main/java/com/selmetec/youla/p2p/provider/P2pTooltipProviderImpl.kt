/*
 * Stores the tooltip-shown flag in the alert manager, forwarding each read and write to it.
 */
package com.selmetec.youla.p2p.provider

import com.selmetec.youla.app_alert.AppAlertManager

class P2pTooltipProviderImpl(
    private val appAlertManager: AppAlertManager
) : P2pTooltipProvider {

    override fun getWasShown(): Boolean =
        appAlertManager.isP2pTooltipShown()

    override fun setShown() =
        appAlertManager.setP2pTooltipShown()
}
