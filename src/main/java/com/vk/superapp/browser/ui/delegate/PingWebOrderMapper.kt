/*
 * Wraps web order info in a PingWebOrder, and WebOrderInfoGetter performs the reverse extraction.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.browser.ui.PingWebOrder

internal object PingWebOrderMapper : Function1<WebOrderInfo, PingWebOrder> {
    override fun invoke(info: WebOrderInfo): PingWebOrder = PingWebOrder(info)
}
