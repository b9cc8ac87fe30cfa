/*
 * Builds portfolio analytics events and queues them through the tracker inherited from
 * BaseAnalytics. Each public method creates an event from a category and a name, then sets an
 * action (click, save, open or show). It may also set an element, a product id and a JSON values
 * payload produced by buildPayload. Profile/portfolio events pair open or save with the element
 * new for a portfolio being created and active for an existing one. Product-page views are sent as
 * show events with the element portfolio.
 */
package com.selmetec.youla.portfolio.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.portfolio.domain.provider.PortfolioAnalyticsProvider
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

internal class PortfolioAnalyticsImpl @Inject constructor(
        analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), PortfolioAnalyticsProvider {

    private val portfolioEventName = "portfolio"
    private val myProductEventName = "my_product"
    private val productEventName = "product"
    private val addPortfolioEventName = "add_portfolio"

    /**
     * new and active are sent as the element to tell a portfolio that does not exist yet from a
     * persisted one.
     */
    private val newStatus = "new"
    private val activeStatus = "active"
    private val portfolioElement = "portfolio"

    private val imagesKey = "images"
    private val categoryIdKey = "category_id"

    /**
     * putOpt skips null values, so a null imagesIds leaves only category_id in the payload. For
     * example, ("12", ["a","b"]) yields {"category_id":"12","images":["a","b"]}, while ("12",
     * null) yields {"category_id":"12"}.
     */
    private fun buildPayload(categoryId: String, imagesIds: List<String>?): JSONObject {

        val imagesJsonArray = imagesIds?.let {
            JSONArray(it)
        }

        return JSONObject()
            .putOpt(categoryIdKey, categoryId)
            .putOpt(imagesKey, imagesJsonArray)
    }

    /**
     * Sent as a click event that carries only the product id and has no values payload.
     */
    override fun addPortfolioPhotosClick(productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent(myProductEventName, addPortfolioEventName)
                .actionClick()
                .productId(productId)
        )
    }

    override fun createPortfolio(categoryId: String, imagesIds: List<String>) {
        queueYTrackerEvent(
            createYTrackerEvent("profile", portfolioEventName)
                .actionSave()
                .element(newStatus)
                .values(
                    buildPayload(categoryId, imagesIds)
                )
        )
    }

    /**
     * Uses my_product as both the category and the name, unlike portfolioShow, which uses product
     * for both; no image ids are sent.
     */
    override fun myPortfolioShow(categoryId: String, productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent(myProductEventName, myProductEventName)
                .actionShow()
                .element(portfolioElement)
                .productId(productId)
                .values(
                    buildPayload(categoryId, null)
                )
        )
    }

    override fun openEmptyPortfolio(categoryId: String) {
        queueYTrackerEvent(
            createYTrackerEvent("profile", portfolioEventName)
                .actionOpen()
                .element(newStatus)
                .values(
                    buildPayload(categoryId, null)
                )
        )
    }

    /**
     * Same event as openEmptyPortfolio except for the element active and the image ids in the
     * payload.
     */
    override fun openPersistedPortfolio(categoryId: String, imagesIds: List<String>) {
        queueYTrackerEvent(
            createYTrackerEvent("profile", portfolioEventName)
                .actionOpen()
                .element(activeStatus)
                .values(
                    buildPayload(categoryId, imagesIds)
                )
        )
    }

    override fun portfolioShow(categoryId: String, productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent(productEventName, productEventName)
                .actionShow()
                .element(portfolioElement)
                .productId(productId)
                .values(
                    buildPayload(categoryId, null)
                )
        )
    }

    /**
     * Mirrors createPortfolio but uses the element active, marking a save of an existing
     * portfolio.
     */
    override fun updatePortfolio(
        categoryId: String,
        imagesIds: List<String>
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("profile", portfolioEventName)
                .actionSave()
                .element(activeStatus)
                .values(
                    buildPayload(categoryId, imagesIds)
                )
        )
    }
}
