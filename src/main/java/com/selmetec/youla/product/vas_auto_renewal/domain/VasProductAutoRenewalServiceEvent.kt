/*
 * Defines the one-shot service events of the product auto-renewal screen as a sealed ServiceEvent
 * hierarchy, so a when over them can cover every case. Each popup event carries the names, icons,
 * ids and dates that its popup shows or hands back. The two show-promotions events carry no data.
 */
package com.selmetec.youla.product.vas_auto_renewal.domain

import com.selmetec.youla.models.ServiceEvent

sealed class VasProductAutoRenewalServiceEvent : ServiceEvent {
    /**
     * These are plain classes, not objects or data classes, so each emission is a new instance and
     * two instances are never equal.
     */
    class ShowProductPromotions : VasProductAutoRenewalServiceEvent()
    class ShowProductPromotionsWithProductAutoRenewal : VasProductAutoRenewalServiceEvent()

    class ShowEnableVasAutoRenewalPopup(
        val dateFinish: String?,
        val promotionName: String,
        val promotionIcon: String,
        val productId: String,
        val vasId: Long,
        val fromTariff: Boolean
    ) : VasProductAutoRenewalServiceEvent()

    /**
     * Disabling auto-renewal carries vasId and promotionId besides the product id. The auto-boost
     * popup below carries only the product id.
     */
    class ShowDisableAutoRenewalPopup(
        val promotionName: String,
        val productId: String,
        val vasId: Long,
        val promotionId: String,
        val promotionIcon: String
    ) : VasProductAutoRenewalServiceEvent()

    class ShowDisableAutoBoostPopup(
        val promotionName: String,
        val productId: String,
        val promotionIcon: String
    ) : VasProductAutoRenewalServiceEvent()

    class ShowAutoRenewalInfoPopup(
        val dateFinish: String?,
        val promotionName: String,
        val promotionIcon: String,
        val fromTariff: Boolean
    ) : VasProductAutoRenewalServiceEvent()

    class ShowAutoBoostInfoPopup(
        val promotionIcon: String,
        val date: String,
        val isAutoBoostActive: Boolean
    ) : VasProductAutoRenewalServiceEvent()
}
