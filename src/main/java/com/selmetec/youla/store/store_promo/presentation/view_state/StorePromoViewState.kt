/*
 * Immutable state of the promo screen: ordered adapter rows, the action button label, and Meta
 * describing what the button triggers. The defaults describe the screen before Init, with UNKNOWN
 * action and no tariff or option.
 */
package com.selmetec.youla.store.store_promo.presentation.view_state

import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class StorePromoViewState(
    val items: List<AdapterItem> = emptyList(),
    val buttonText: String = "",
    val meta: Meta = Meta(tariffId = null, optionSlug = null)
) : ViewState {

    class Meta(
        val actionType: TariffActionType = TariffActionType.UNKNOWN,
        val tariffId: String?,
        val optionSlug: String?
    )
}
