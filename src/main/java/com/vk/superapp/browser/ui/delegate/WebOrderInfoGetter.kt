/*
 * Pulls the WebOrderInfo back out of a PingWebOrder, reversing what PingWebOrderMapper wraps.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.browser.ui.PingWebOrder

internal object WebOrderInfoGetter : Function1<PingWebOrder, WebOrderInfo> {
    override fun invoke(order: PingWebOrder): WebOrderInfo = order.webOrderInfo
}
