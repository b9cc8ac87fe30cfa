/*
 * Turns the order confirmation sheet's outcome into delegate calls. Confirming sends the auto-buy
 * status, the app's id and track code, and the order's id and confirm hash. Dismissing reports a
 * user-denied order error.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors

internal class ConfirmFormCallback(
    private val delegate: VkSubscriptionViewDelegate,
    private val application: WebApiApplication,
    private val orderInfo: WebOrderInfo,
) : VkOrderConfirmSheetDialog.Callback {
    override fun onConfirm(isAutoBuyChecked: Boolean?) {
        // Null maps to DISABLED, which is kept apart from an explicit false, which maps to
        // UNCHECKED.
        val checkedStatus = when (isAutoBuyChecked) {
            true -> AutoBuyStatus.CHECKED
            false -> AutoBuyStatus.UNCHECKED
            null -> AutoBuyStatus.DISABLED
        }
        delegate.sendConfirmOrder(
            checkedStatus,
            application.id,
            orderInfo.orderId,
            orderInfo.confirmHash ?: "",
            application.trackCode
        )
    }

    override fun onDismiss() {
        delegate.sendShowOrderEventError(VkAppsErrors.Client.USER_DENIED)
    }
}
