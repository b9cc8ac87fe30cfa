/*
 * Reports portfolio events through the tracker helpers inherited from BaseAnalytics. Each override
 * builds one event from a screen category, an object subcategory, an action and usually an element
 * status. The event then carries a product id and/or JSON values from buildPortfolioParams before
 * it is queued. The status separates cases that share an action: "new" is used for an empty or
 * freshly created portfolio, and "active" for one that already exists.
 */
package com.selmetec.youla.portfolio

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.portfolio.domain.provider.PortfolioAnalyticsProvider
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class PortfolioAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), PortfolioAnalyticsProvider {

    /**
     * Some names share a string value but stand for different event roles. For example, the screen
     * "my_product" and the object "my_product" are the same text, as are the object and element
     * "portfolio".
     */
    private val myProductScreen = "my_product"
    private val profileScreen = "profile"
    private val productScreen = "product"
    private val portfolioObject = "portfolio"
    private val myProductObject = "my_product"
    private val productObject = "product"
    private val addPortfolioAction = "add_portfolio"
    private val newStatus = "new"
    private val activeStatus = "active"
    private val portfolioElement = "portfolio"
    private val imagesKey = "images"
    private val categoryIdKey = "category_id"


    /**
     * Only this event sends the product id without any JSON values.
     */
    override fun addPortfolioPhotosClick(productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent(
                        category = myProductScreen,
                        subCategory = addPortfolioAction
                    ).actionClick().productId(productId = productId)
        )
    }

    /**
     * Uses the same category and action as updatePortfolio; only the "new" element tells a first
     * save apart from an edit.
     */
    override fun createPortfolio(categoryId: String, imagesIds: List<String>) {
        queueYTrackerEvent(
            createYTrackerEvent(
                        category = profileScreen,
                        subCategory = portfolioObject
                    ).actionSave().element(newStatus).values(buildPortfolioParams(categoryId, imagesIds))
        )
    }

    /**
     * org.json putOpt skips a null value, so passing null images leaves the key out instead of
     * writing null. For example, categoryId "12" with null images gives {"category_id":"12"},
     * while images ["a","b"] give {"category_id":"12","images":["a","b"]}.
     */
    private fun buildPortfolioParams(categoryId: String, imagesIds: List<String>?): JSONObject =
        JSONObject()
            .putOpt(categoryIdKey, categoryId)
            .putOpt(imagesKey, imagesIds?.let { JSONArray(it) })

    /**
     * Same shape as portfolioShow, but seen from the owner's product screen. Images are never
     * sent, so the values hold only the category.
     */
    override fun myPortfolioShow(categoryId: String, productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent(
                            category = myProductScreen,
                            subCategory = myProductObject
                        ).actionShow().element(portfolioElement).productId(productId).values(buildPortfolioParams(categoryId, null))
        )
    }

    /**
     * Opening a portfolio that has no saved photos is reported with the "new" status and no images
     * key.
     */
    override fun openEmptyPortfolio(categoryId: String) {
        queueYTrackerEvent(
            createYTrackerEvent(
                        category = profileScreen,
                        subCategory = portfolioObject
                    ).actionOpen().element(newStatus).values(buildPortfolioParams(categoryId, null))
        )
    }

    /**
     * Same as openEmptyPortfolio, except the status is "active" and the saved image ids are
     * attached.
     */
    override fun openPersistedPortfolio(categoryId: String, imagesIds: List<String>) {
        queueYTrackerEvent(
            createYTrackerEvent(
                        category = profileScreen,
                        subCategory = portfolioObject
                    ).actionOpen().element(activeStatus).values(buildPortfolioParams(categoryId, imagesIds))
        )
    }

    /**
     * Reports a portfolio shown on someone else's product screen; it differs from myPortfolioShow
     * only in its category and subcategory.
     */
    override fun portfolioShow(categoryId: String, productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent(
                            category = productScreen,
                            subCategory = productObject
                        ).actionShow().element(portfolioElement).productId(productId).values(buildPortfolioParams(categoryId, null))
        )
    }

    /**
     * Same as createPortfolio, but with the "active" element.
     */
    override fun updatePortfolio(categoryId: String, imagesIds: List<String>) {
        queueYTrackerEvent(
            createYTrackerEvent(
                        category = profileScreen,
                        subCategory = portfolioObject
                    ).actionSave().element(activeStatus).values(buildPortfolioParams(categoryId, imagesIds))
        )
    }
}
