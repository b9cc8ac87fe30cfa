/*
 * User actions on the payment type screen, modelled as a sealed set of UIEvent subclasses so a
 * handler can match them exhaustively with when. Each action is a plain class, so two instances
 * are never equal, even those with no payload. The others carry the chosen payment or plan meta, a
 * phone string, a help-click meta, or the new state of a switch or expandable section.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import com.selmetec.youla.payment_services.models.presentation.VasVkWorkCheckBoxItemMeta
import com.selmetec.youla.presentation.events.UIEvent

sealed class PaymentTypeUIEvents : UIEvent {

    class MoveBack : PaymentTypeUIEvents()

    class Load: PaymentTypeUIEvents()

    class Retry: PaymentTypeUIEvents()

    class CancelRetry : PaymentTypeUIEvents()

    class UpdatePhoneNumber(val phone: String) : PaymentTypeUIEvents()

    class ClickPaymentItemAction(val meta: VasPaymentTypeMeta) : PaymentTypeUIEvents()

    class SelectedPaymentType(val paymentType: VasPaymentTypeMeta) : PaymentTypeUIEvents()

    class AutoRenewalSwitchChecked(val isChecked: Boolean) : PaymentTypeUIEvents()

    class SelectedRegion(val selectedItem: VasPlanItemMeta) : PaymentTypeUIEvents()

    class Buy : PaymentTypeUIEvents()

    class ExpandPlans(val isExpanded: Boolean) : PaymentTypeUIEvents()

    class ExpandPayments(val isExpanded: Boolean) : PaymentTypeUIEvents()

    class VkWorkHelpClick(val meta: VasVkWorkCheckBoxItemMeta) : PaymentTypeUIEvents()

    class VkWorkSwitchChecked(val isChecked: Boolean) : PaymentTypeUIEvents()
}
