/*
 * Reports product page analytics: a favourite tooltip show with product id, and a click on the
 * shop redirect button. Unlike most classes here, the element and product id are applied to the
 * event before the action wrapper.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject

class ProductPageAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {
    private val ANALYTIC_CATEGORY = "product"
    private val ANALYTIC_SUBCATEGORY = "favourite"
    private val ANALYTIC_ELEMENT = "tooltip"

    fun showTooltipFavorite(productId: String) {
        queueYTrackerEvent(
            actionShow(
                productId(
                    element(
                        createYTrackerEvent(ANALYTIC_CATEGORY, ANALYTIC_SUBCATEGORY),
                        ANALYTIC_ELEMENT
                    ), productId
                )
            )
        )
    }

    /**
     * Sends no product id, only the shop_button element.
     */
    fun showProductInShopButtonClick() {
        queueYTrackerEvent(
            actionClick(
                element(
                    createYTrackerEvent("product", "shop_redirect"),
                    "shop_button"
                )
            )
        )
    }
}
