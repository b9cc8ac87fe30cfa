/*
 * Carries tariff data for publishing: nullable id, URLs and texts, a required analytics string,
 * and an optional inactive-tariff popup.
 */
package com.selmetec.youla.features.product.details.domain.model

import com.selmetec.youla.payment_services.TariffActionType

data class TariffInfoEntity(
       val id: String?,
       val offerUrl: String?,
       val cardId: String?,
       val paymentSelectionDescription: String?,
       val popupInactive: PopupInactiveEntity?,
       val analyticsParams: String
) {
    /**
     * The popup pairs its texts with a TariffActionType.
     */
    data class PopupInactiveEntity(
            val title: String,
            val description: String,
            val action: TariffActionType,
    )
}
