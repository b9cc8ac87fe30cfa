/*
 * Declares paid-publication events; for the selected payment method, PaymentLabelConverter turns
 * the raw code into its label through Payment.getPaymentLabel.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix
import com.github.ixvara.ganalytics.core.Label
import com.github.ixvara.ganalytics.core.TypedLabelConverter

import ru.albenix.amru.model.Payment

@HasPrefix
interface AnalyticsPaidPublication {
    fun payForPublicationFromAcc()
    fun payForPublication()
    fun paymentNeeded()
    fun selectedPaymentMethodPayedPublication(@Label(converter = PaymentLabelConverter::class) code: String)

    class PaymentLabelConverter: TypedLabelConverter<String> {
        override fun convertTyped(label: String) = Payment.getPaymentLabel(label)
    }
}
