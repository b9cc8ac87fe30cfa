/*
 * Declares three auto-renewal toggle events, one for each place in the UI. They all share the
 * toggle state, promotion type, promotion id and product id. Only the VAS list variant also takes
 * an optional tariff id.
 */
package com.selmetec.youla.payment_services.presentation.analytics

interface VasAutoRenewalAnalytics {

    /** Заплатил Вас */
    fun setAutoProlongationOnPayVas(
        isAutoRenewalEnable: Boolean,
        promotionType: Long,
        promotionId: String,
        productId: String
    )

    /** Промо по объявлению */
    fun setAutoProlongationOnProduct(
        isAutoRenewalEnable: Boolean,
        promotionType: Long,
        promotionId: String,
        productId: String
    )

    /** Список Вас */
    fun setAutoProlongationOnVasList(
        isAutoRenewalEnable: Boolean,
        promotionType: Long,
        promotionId: String,
        productId: String,
        tariffId: String?
    )

}
