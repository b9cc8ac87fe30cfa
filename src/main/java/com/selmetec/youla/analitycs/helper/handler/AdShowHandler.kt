/*
 * Reports feed product shows from the home screen view model, sending the ad-show params and a
 * pixel hit under the config's session key. The analytics params, pixel key and analytics instance
 * are read once from the view model at construction. The search id, analytics ids, view type and
 * search type stay null until updateFilter copies them, and map passes them into the event as they
 * are.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.analitycs.MainPage
import com.selmetec.youla.analitycs.event.AdShowEvent
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.feed.model.FeedAnalyticsParams
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.getAnalyticsIds
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.presentation.model.ProductMeta

import org.json.JSONObject

class AdShowHandler(private val vm: HomeVM) :
    ShowEventHandler<AdShowEvent> {

    private var searchId: String? = null
    private var analyticsIds: JSONObject? = null
    private var viewType: String? = null
    private var searchType: String? = null

    private val ap: FeedAnalyticsParams = vm.config.analyticsParams
    private val pixelSessionKey: String = vm.config.pixelSessionKey
    private val mainPage: MainPage = vm.feedAnalyticsFactory.mainAnalytics()

    override fun updateFilter(filter: Filter) {
        // The search id is read from the view model at filter-update time, not from the filter, so
        // it is a snapshot until the next update.
        searchId = vm.searchId
        analyticsIds = filter.getAnalyticsIds()

        viewType = filter.columnMode.beEventName
        searchType = filter.searchType
    }

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return meta is ProductMeta.Product
    }

    override fun map(meta: AdapterItemMeta): AdShowEvent {
        return AdShowEvent(meta as ProductMeta.Product, viewType, searchType, searchId, analyticsIds, true)
    }

    override fun handle(e: AdShowEvent) {
        mainPage.adShow(e.getParamsToShow(ap))
        mainPage.pixelsShow(pixelSessionKey, e.product_id)
    }
}
