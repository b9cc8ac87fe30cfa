/*
 * Reports portfolio analytics: opening, saving and showing a portfolio. Each method builds an
 * event from a category and subcategory, applies an action (open, save or show), tags an element
 * (new, active or portfolio), adds the product id for the show events, and attaches values from
 * preparePortfolioValues before queueing through BaseAnalytics.
 */
package com.selmetec.youla.analitycs

import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class PortfolioAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    /**
     * Fixed names used for event categories, subcategories, elements and value keys.
     */
    private val CATEGORY_MY_PRODUCT = "my_product"
    private val CATEGORY_PROFILE = "profile"
    private val CATEGORY_PRODUCT = "product"
    private val SUBCATEGORY_PORTFOLIO = "portfolio"
    private val SUBCATEGORY_MY_PRODUCT = "my_product"
    private val SUBCATEGORY_PRODUCT = "product"
    private val ELEMENT_NEW = "new"
    private val ELEMENT_ACTIVE = "active"
    private val ELEMENT_PORTFOLIO = "portfolio"
    private val VALUE_IMAGES = "images"
    private val VALUE_CATEGORY_ID = "category_id"


    /**
     * Passes null images, so the event carries only category_id and no images key.
     */
    fun openEmptyPortfolio(categoryId: String) {
        queueYTrackerEvent(
            values(
                element(
                    actionOpen(createYTrackerEvent(CATEGORY_PROFILE, SUBCATEGORY_PORTFOLIO)),
                    ELEMENT_NEW
                ),
                preparePortfolioValues(categoryId, null)
            )
        )
    }

    /**
     * Tagged active and sends the given image ids as an images array.
     */
    fun openPersistedPortfolio(categoryId: String, imagesIds: List<String>) {
        queueYTrackerEvent(
            values(
                element(
                    actionOpen(createYTrackerEvent(CATEGORY_PROFILE, SUBCATEGORY_PORTFOLIO)),
                    ELEMENT_ACTIVE
                ),
                preparePortfolioValues(categoryId, imagesIds)
            )
        )
    }

    /**
     * Save action tagged new; updatePortfolio sends the same event tagged active.
     */
    fun createPortfolio(categoryId: String, imagesIds: List<String>) {
        queueYTrackerEvent(
            values(
                element(
                    actionSave(createYTrackerEvent(CATEGORY_PROFILE, SUBCATEGORY_PORTFOLIO)),
                    ELEMENT_NEW
                ),
                preparePortfolioValues(categoryId, imagesIds)
            )
        )
    }

    fun updatePortfolio(categoryId: String, imagesIds: List<String>) {
        queueYTrackerEvent(
            values(
                element(
                    actionSave(createYTrackerEvent(CATEGORY_PROFILE, SUBCATEGORY_PORTFOLIO)),
                    ELEMENT_ACTIVE
                ),
                preparePortfolioValues(categoryId, imagesIds)
            )
        )
    }

    /**
     * Same shape as portfolioShow but under the my_product category and subcategory; images are
     * not sent.
     */
    fun myPortfolioShow(categoryId: String, productId: String) {
        queueYTrackerEvent(
            values(
                productId(
                    element(
                        actionShow(createYTrackerEvent(CATEGORY_MY_PRODUCT, SUBCATEGORY_MY_PRODUCT)),
                        ELEMENT_PORTFOLIO
                    ),
                    productId
                ),
                preparePortfolioValues(categoryId, null)
            )
        )
    }

    fun portfolioShow(categoryId: String, productId: String) {
        queueYTrackerEvent(
            values(
                productId(
                    element(
                        actionShow(createYTrackerEvent(CATEGORY_PRODUCT, SUBCATEGORY_PRODUCT)),
                        ELEMENT_PORTFOLIO
                    ),
                    productId
                ),
                preparePortfolioValues(categoryId, null)
            )
        )
    }

    /**
     * putOpt drops null values, so a null imagesIds leaves out images while an empty list gives
     * images as []; for example ("5", listOf("a", "b")) yields category_id 5 and images ["a","b"].
     */
    private fun preparePortfolioValues(categoryId: String, imagesIds: List<String>?): JSONObject {
        return JSONObject()
            .putOpt(VALUE_CATEGORY_ID, categoryId)
            .putOpt(VALUE_IMAGES, imagesIds?.let { JSONArray(it) })
    }
}
