/*
 * Builds a payment endpoint URL from the values given to the constructor. build() picks a path
 * suffix by paymentMethod, and every branch hands that suffix to buildUrl, which puts a promotion
 * or product base path in front of it according to type. Inputs are checked only when build()
 * runs, so a missing id or an unsupported type or method shows up there as an exception, not at
 * construction. Unlike the other payment methods, card payment (method 2) adds a query string
 * built from isBoundPay, cardId, useBonus and forWebView.
 */
package com.selmetec.youla.api

import com.selmetec.youla.network.ApiUrlProvider

/**
 * @param paymentMethod 1 - mobile, 2 - card, 3 - wallet, 4 - VK Pay wallet
 *
 * @param promotionId required for promotion (tariff) types
 * @param productId required for boost types
 *
 * @param isBoundPay if pay by bind card, set true and specify cardId
 * @param cardId card id
 * @param useBonus true - if use bonus for free using
 **/
class PaymentUrlBuilder(
        private val apiUrlProvider: ApiUrlProvider,
        private val type: String,
        private val paymentMethod: Int,
        private val productId: String? = null,
        private val promotionId: String? = null,
        private val isBoundPay: Boolean? = null,
        private val cardId: String? = null,
        private val useBonus: Boolean = false,
        private val forWebView: Boolean = false
) {

    /**
     * Tariff-style types need promotionId and give base + "promotions/{id}/"; boost types need
     * productId and give base + "products/{id}/boost/". For example, type "lite" with promotionId
     * "7" and suffix "pay_mobile" yields base + "promotions/7/pay_mobile".
     */
    private fun buildUrl(paymentTypeUrl: String): String {
        return when {
            type == "tariff_full" ||
                    type == "tariff_full_pay" ||
                    type == "tariff_lite" ||
                    type == "tariff_lite_pay" ||
                    type == "tariff_super" ||
                    type == "tariff_super_pay" ||
                    type == "full" ||
                    type == "lite" ||
                    type == "super" -> {
                if (promotionId != null) {
                    apiUrlProvider.value + "promotions/" + promotionId + "/" + paymentTypeUrl
                } else {
                    throw IllegalStateException("must specify promotion id")
                }
            }

            type == "tariff_boost" ||
                    type == "paid_boost" ||
                    type == "use_boost" ||
                    type == "tariff_boost_pay" -> {
                if (productId != null) {
                    apiUrlProvider.value + "products/$productId/boost/$paymentTypeUrl"
                } else {
                    throw IllegalStateException("must specify product id")
                }
            }

            else -> throw IllegalArgumentException("this vas type is not supported yet")
        }
    }

    private fun buildPayUrl(): String {
        // A null isBoundPay is treated as false, so leaving it unset means an unbound card
        // payment.
        val isBoundPay = isBoundPay ?: false
        if (isBoundPay && cardId == null) {
            throw IllegalStateException("must specify promotion id")
        }
        val params = ArrayList<String>()
        // WebView URLs leave out is_bind_pay, but card_id and use_bonus are still appended when
        // they apply.
        if (!forWebView) {
            params.add("is_bind_pay=$isBoundPay")
        }

        if (isBoundPay) {
            params.add("card_id=$cardId")
        }

        if (useBonus) {
            params.add("use_bonus=1")
        }

        // Joins the params into a query string, with "?" before the first and "&" before the rest.
        // An empty list gives "", so the suffix is plain "pay". For example, isBoundPay true,
        // cardId "c1" and not a WebView give "?is_bind_pay=true&card_id=c1".
        val url: String = params
                .foldIndexed("") { i, acc, cur ->
                    acc + (if (i == 0) "?" else "&") + cur
                }

        return buildUrl("pay" + url)
    }

    private fun buildMobilePayUrl(): String {
        return buildUrl("pay_mobile")
    }

    private fun buildVkPayUrl(): String {
        val params = ArrayList<String>()
        // Unlike buildPayUrl, this always sends use_bonus, as true or false.
        params.add("use_bonus=$useBonus")
        return buildUrl("pay_vk_pay_wallet?" + params.joinToString("&"))
    }

    private fun buildWalletPayUrl(): String {
        return buildUrl("pay_wallet")
    }

    fun build(): String {
        return when (paymentMethod) {
            1 -> buildMobilePayUrl()
            2 -> buildPayUrl()
            3 -> buildWalletPayUrl()
            4 -> buildVkPayUrl()
            else -> throw IllegalArgumentException("this payment type is not supported yet")
        }
    }
}
