/*
 * Declares the paid-service screen events. The payment code label reuses
 * AnalyticsPaidPublication's converter.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Action
import com.github.ixvara.ganalytics.core.HasPrefix
import com.github.ixvara.ganalytics.core.Label

@HasPrefix
interface AnalyticsVas {
    fun youlaShow()
    fun guarantSaleShow()

    fun selectedPaymentMethod(@Label(converter = AnalyticsPaidPublication.PaymentLabelConverter::class) code: String)
    /**
     * Capitals matter: COMPANY_FILTER lists vas_tap_FastSell, and matching is case-sensitive.
     */
    @Action(name = "tap_FastSell")
    fun tapFastSell()
    fun tapBoost()
    fun tapIncognito()
    fun tapFree()
    fun tapOnButtonSellFasterFromLk()
    fun tapGuarantSale()
    fun open()
}
