/*
 * Reports when auto-prolongation of a paid promotion is switched on or off. The three public entry
 * points differ only in the place_action code they send (1 for VAS payment, 2 for the product
 * screen, 3 for the VAS list). All three pass through sendAutoProlongation, which builds one JSON
 * payload and queues it under a single fixed event type.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import com.selmetec.youla.utils.ktx.toInt

import javax.inject.Inject

import org.json.JSONObject

class VasAutoRenewalAnalyticsImpl @Inject internal constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), VasAutoRenewalAnalytics {

    private fun sendAutoProlongation(
            isAutoRenewalEnable: Boolean,
            promotionType: Long,
            promotionId: String,
            productId: String,
            placeAction: Int,
            tariffId: String?
    ) {
        // The payload holds the toggle state, the place code, the promotion type and id, the
        // product and an optional tariff.
        val jsonObject = JSONObject()
                .put("set_auto_prolongation", isAutoRenewalEnable.toInt())
                .put("place_action", placeAction)
                .put("data_promotion_type", promotionType)
                .put("data_promotion_id", if (promotionId.isBlank()) JSONObject.NULL else promotionId)
                .put("product_id", productId)
                .putIfNonNull("tariff_id", tariffId)

        queueYTrackerEvent(EVENT_TYPE.CLIENT_PROMOTION_SET_AUTO_PROLONGATION_CLICK, jsonObject)
    }

    /**
     * Place code 1, with no tariff.
     */
    override fun setAutoProlongationOnPayVas(isAutoRenewalEnable: Boolean, promotionType: Long, promotionId: String, productId: String) {
        sendAutoProlongation(isAutoRenewalEnable, promotionType, promotionId, productId, 1, null)
    }

    /**
     * Place code 2, with no tariff.
     */
    override fun setAutoProlongationOnProduct(isAutoRenewalEnable: Boolean, promotionType: Long, promotionId: String, productId: String) {
        sendAutoProlongation(isAutoRenewalEnable, promotionType, promotionId, productId, 2, null)
    }

    /**
     * Place code 3; this is the only path that forwards tariffId.
     */
    override fun setAutoProlongationOnVasList(isAutoRenewalEnable: Boolean, promotionType: Long, promotionId: String, productId: String, tariffId: String?) {
        sendAutoProlongation(isAutoRenewalEnable, promotionType, promotionId, productId, 3, tariffId)
    }

}
