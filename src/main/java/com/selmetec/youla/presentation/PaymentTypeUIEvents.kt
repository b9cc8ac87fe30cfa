/*
 * Closed set of UIEvents for the payment-type screen: progress and error signals, field-less user
 * actions, and selections that carry the chosen plan item, payment type or phone number. Because
 * it is sealed, a `when` over it can be exhaustive.
 */
package com.selmetec.youla.presentation

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.models.presentation.VasPlanItemMeta

sealed class PaymentTypeUIEvents : UIEvent {
    class Progress(val isShown: Boolean) : PaymentTypeUIEvents()
    /**
     * actionRetry is false when the sender omits it.
     */
    class Error(val e: Throwable, val actionRetry: Boolean = false): PaymentTypeUIEvents()
    /**
     * These events carry no fields and are plain classes, not data classes, so two instances
     * compare equal only if they are the same object.
     */
    class Reload : PaymentTypeUIEvents()
    class Buy : PaymentTypeUIEvents()
    class Retry : PaymentTypeUIEvents()
    class CancelRetry : PaymentTypeUIEvents()
    class MoveBack : PaymentTypeUIEvents()
    class Expand(val isExpanded: Boolean) : PaymentTypeUIEvents()

    class SelectedRegion(val selectedItem: VasPlanItemMeta) : PaymentTypeUIEvents()
    class SelectedPaymentType(val paymentType: VasPaymentTypeMeta) : PaymentTypeUIEvents()
    class ConfirmedPhone(val phone: String) : PaymentTypeUIEvents()
    class StartChangePhoneNumber(val phone: String) : PaymentTypeUIEvents()
}
