/*
 * Confirms an order with its confirm hash and auto-buy choice, and turns the integer response into
 * a ConfirmResult.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsConfirmOrder(appId: Long, orderId: Int, confirmHash: String, status: AutoBuyStatus) : WebApiRequest<ConfirmResult>("orders.confirmOrder") {
    init {
        param("app_id", appId)
        param("order_id", orderId)
        param("confirm_hash", confirmHash)
        param("auto_buy_checked", status.fieldName)
        // no_inapp is 1 when the core reports no in-app billing, 0 otherwise.
        param("no_inapp", if (SuperappApiCore.hasInAppBilling()) 0 else 1)
    }

    override fun parse(responseJson: JSONObject): ConfirmResult {
        val result = responseJson.getInt("response")
        // Only exactly 1 is OK; 0, 2 or any other number maps to FAILURE, and a non-integer
        // response makes getInt throw.
        return if (result == 1) ConfirmResult.OK else ConfirmResult.FAILURE
    }
}
