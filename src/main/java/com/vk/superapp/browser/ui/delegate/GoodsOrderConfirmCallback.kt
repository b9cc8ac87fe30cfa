/*
 * Links the order confirmation sheet to goods-order creation. Confirming asks the delegate to
 * create the order from the raw order data string, and dismissing reports a user-denied
 * goods-order error.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors

internal class GoodsOrderConfirmCallback(
    private val delegate: VkSubscriptionViewDelegate,
    private val application: WebApiApplication,
    private val orderData: String,
) : VkOrderConfirmSheetDialog.Callback {
    /**
     * The auto-buy flag is not used for goods orders.
     */
    override fun onConfirm(isAutoBuyChecked: Boolean?) {
        delegate.sendGoodsOrderCreate(application, orderData)
    }

    override fun onDismiss() {
        delegate.sendShowGoodsOrderEventError(VkAppsErrors.Client.USER_DENIED)
    }
}
