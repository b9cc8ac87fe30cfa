/*
 * Product screen event carrying a TariffActionType for a popup understand click.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.payment_services.TariffActionType

sealed class ProductExternalUiEvent : UIEvent {
    class PopupUnderstandClick(val actionType: TariffActionType) : ProductExternalUiEvent()
}
