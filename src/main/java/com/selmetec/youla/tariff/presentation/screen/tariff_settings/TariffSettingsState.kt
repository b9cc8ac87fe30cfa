/*
 * View state for the tariff settings screen: the payment sheet button plus either the items or an
 * error placeholder.
 */
package com.selmetec.youla.tariff.presentation.screen.tariff_settings

import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

class TariffSettingsState(
    val button: PaymentSheetButton = PaymentSheetButton(),
    val items: List<AdapterItem>? = null,
    val throwable: EmptyDummyItem? = null
) : ViewState {
    /**
     * True whenever items is non-null, even for an empty list. The error state leaves items null.
     */
    fun isDataState() = items != null
}
