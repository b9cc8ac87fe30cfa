/*
 * Contract for opening support, help, promo and offer screens. Only openBlockedForm takes product
 * context, and openUrl opens any given link.
 */
package com.selmetec.youla.support.api

interface SupportHelper {

    fun openPaymentHelp()

    fun openSupportPage()

    fun openSuggestionPage()

    fun openHelpPage()

    fun openDeleteAccountPromoPage()

    fun openPaymentDeliveryPromo()

    fun openPaymentTransactionPromo()

    fun openBlockedForm(productId: String, isPromoted: Boolean, supportUrl: String?)

    fun openFeedback()

    fun openBoxberryOffer()

    fun openSafeDealOfferta()

    fun openUrl(link: String)
}
