/*
 * Queues carousel analytics events. Button show and click events are built on the carousel block
 * and button element with an item element. They carry the search id plus a screen number parsed
 * from the button's action JSON. The other three methods forward caller-built params under fixed
 * event types for block show, click and close.
 */
package com.selmetec.youla.features.feed.domain.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import javax.inject.Inject
import javax.inject.Provider
import org.json.JSONObject

class CarouselAnalytics @Inject constructor(analyticsTracker: AnalyticsTracker,
                                            private val actionParamsFactory: Provider<ActionParamsFactory>) : BaseAnalytics(analyticsTracker) {

    private val blockName = "carousel"
    private val buttonName = "button"
    private val itemName = "item"
    private val searchIdKey = "search_id"
    private val screenKey = "screen"

    /**
     * Reported with actionShow when the button is bound; carouselButtonClick differs only in using
     * actionClick.
     */
    fun carouselButtonBind(searchId: String, action: JSONObject) {
        val json = JSONObject()
                .put(searchIdKey, searchId)
                .put(screenKey, getScreenFromAction(action))

        queueYTrackerEvent(
            createYTrackerEvent(blockName, buttonName).actionShow().element(itemName).values(
                json
            )
        )
    }

    fun carouselButtonClick(searchId: String, action: JSONObject) {
        val json = JSONObject()
                .put(searchIdKey, searchId)
                .put(screenKey, getScreenFromAction(action))

        queueYTrackerEvent(
            createYTrackerEvent(blockName, buttonName).actionClick().element(itemName).values(
                json
            )
        )
    }

    fun carouselShow(params: JSONObject) {
        queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_CAROUSEL_PRODUCTS_BLOCK_SHOW, params)
    }

    fun carouselClick(params: JSONObject) {
        queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_ALL_CAROUSEL_PRODUCTS_CLICK, params)
    }

    fun carouselClose(params: JSONObject) {
        queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_ALL_CAROUSEL_PRODUCTS_CLOSE, params)
    }

    /**
     * Asks the Provider for an ActionParamsFactory on each call, parses the action JSON with it,
     * and returns the screen field of the result.
     */
    private fun getScreenFromAction(action: JSONObject): Int {
        val params = actionParamsFactory.get().json(action)
        return params.screen
    }

}
