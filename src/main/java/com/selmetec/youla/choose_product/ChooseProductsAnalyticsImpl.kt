/*
 * Forwards choose-product screen events to two analytics trackers. Card clicks and screen shows
 * always go to the lottery tracker. The active-seller tracker also gets them, but only when the
 * screen type is MY_ACTIVE_SELLER_PRODUCTS. The create-product button click goes to the
 * active-seller tracker alone.
 */
package com.selmetec.youla.choose_product

import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerAnalytics
import com.selmetec.youla.choose_product.contract.ChooseProductType
import com.selmetec.youla.choose_product.contract.ChooseProductsAnalytics
import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics
import javax.inject.Inject

class ChooseProductsAnalyticsImpl @Inject constructor(
        private val lotteryAnalytics: LotteryVasAnalytics,
        private val activeSellerAnalytics: ActiveSellerAnalytics,
) : ChooseProductsAnalytics {
    override fun promotionProductCardClick(productId: String, type: ChooseProductType?) {
        lotteryAnalytics.promotionProductCardClick(productId)
        // A null type is not equal to MY_ACTIVE_SELLER_PRODUCTS, so only the lottery event is sent
        // for it.
        if (type == ChooseProductType.MY_ACTIVE_SELLER_PRODUCTS) activeSellerAnalytics.clickActiveSellerProduct(
                productId
        )
    }

    override fun promotionProductScreenShow(type: ChooseProductType?) {
        lotteryAnalytics.promotionProductScreenShow()
        if (type == ChooseProductType.MY_ACTIVE_SELLER_PRODUCTS) activeSellerAnalytics.showActiveSellerChooseProductScreen()
    }

    override fun clickCreateProductButton() {
        activeSellerAnalytics.clickActiveSellerCreateProductButton()
    }
}
