/*
 * Holds nullable tariff id, offer link, card id and payment text, a required analytics string, and
 * an optional inactive-tariff popup with an action.
 */
package com.selmetec.youla.product.domain.model

import com.selmetec.youla.payment_services.TariffActionType

data class TariffInfoEntity(
        val id: String?,
        val offerUrl : String?,
        val cardId : String?,
        val paymentSelectionDescription: String?,
        val popupInactive: PopupInactiveEntity?,
        val analyticsParams: String
) {
    data class PopupInactiveEntity(
            val title: String,
            val description: String,
            val action: TariffActionType
    )
}
