/*
 * Turns each auto-renewal toggle into one JSON payload and queues it under a single event type.
 * The three public methods differ only in the place code they pass to the shared private builder.
 * Only the VAS list method forwards a tariff id, and the other two leave it at the default null.
 */
package com.selmetec.youla.payment_services.presentation.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import com.selmetec.youla.base.utils.ktx.toInt
import org.json.JSONObject
import javax.inject.Inject

class VasAutoRenewalAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), VasAutoRenewalAnalytics {

    /**
     * Shared builder behind all three public methods. placeAction is the only value in the payload
     * that tells their events apart.
     */
    private fun queueAutoProlongationEvent(
        isAutoRenewalEnable: Boolean,
        promotionType: Long,
        promotionId: String,
        productId: String,
        placeAction: Int, // 1. Paid Vas, 2. Promotion by product, 3. Vas list
        tariffId: String? = null
    ) {
        // A blank promotionId, such as "" or "   ", is stored as JSONObject.NULL instead of text,
        // so the data_promotion_id key is still present. The toggle state goes through toInt, and
        // tariffId goes through putIfNonNull.
        val event = JSONObject()
            .put("set_auto_prolongation", isAutoRenewalEnable.toInt())
            .put("place_action", placeAction)
            .put("data_promotion_type", promotionType)
            .put("data_promotion_id", if (promotionId.isBlank()) JSONObject.NULL else promotionId)
            .put("product_id", productId)
            .putIfNonNull("tariff_id", tariffId)

        // Every call is queued under this same event type whichever screen made it, so
        // place_action is what separates the sources.
        queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_PROMOTION_SET_AUTO_PROLONGATION_CLICK, event)
    }

    /** Заплатил Вас */
    override fun setAutoProlongationOnPayVas(
        isAutoRenewalEnable: Boolean,
        promotionType: Long,
        promotionId: String,
        productId: String
    ) {
        queueAutoProlongationEvent(isAutoRenewalEnable, promotionType, promotionId, productId, 1)
    }


    /** Промо по объявлению */
    override fun setAutoProlongationOnProduct(
        isAutoRenewalEnable: Boolean,
        promotionType: Long,
        promotionId: String,
        productId: String
    ) {
        queueAutoProlongationEvent(isAutoRenewalEnable, promotionType, promotionId, productId, 2)
    }

    /** Список Вас */
    override fun setAutoProlongationOnVasList(
        isAutoRenewalEnable: Boolean,
        promotionType: Long,
        promotionId: String,
        productId: String,
        tariffId: String?
    ) {
        // This is the only caller that passes tariffId, which may be null.
        queueAutoProlongationEvent(isAutoRenewalEnable, promotionType, promotionId, productId, 3, tariffId)
    }

}
