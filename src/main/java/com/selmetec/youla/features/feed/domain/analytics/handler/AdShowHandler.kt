/*
 * Reports ad shows for plain product items in the home feed. updateFilter snapshots the search id
 * from HomeVM along with the filter's analytics ids, view type and search type; map packs them
 * into an AdShowEvent; handle sends the show parameters and a pixel show under the config's
 * session key.
 */
package com.selmetec.youla.features.feed.domain.analytics.handler

import com.selmetec.youla.analytics.event.AdShowEvent
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.getAnalyticsIds
import com.selmetec.youla.main.MainPageAnalytics
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler
import org.json.JSONObject

class AdShowHandler(
    private val vm: HomeVM
) : ShowEventHandler<AdShowEvent>, FilterHandler {
    private var searchId: String? = null
    private var analyticsIds: JSONObject? = null
    private var viewType: String? = null
    private var searchType: String? = null
    /**
     * Read once at construction, so later changes to the vm config are not picked up by this
     * handler.
     */
    private val pixelSessionKey: String = vm.config.pixelSessionKey
    private val mainAnalytics: MainPageAnalytics = vm.feedAnalyticsFactory.mainAnalytics()

    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is ProductItemMeta

    override fun updateFilter(filter: Filter) {
        this.searchId = vm.searchId
        this.analyticsIds = filter.getAnalyticsIds()
        this.viewType = filter.columnMode.beEventName
        this.searchType = filter.searchType
    }

    override fun handle(e: AdShowEvent) {
        mainAnalytics.adShow(e.paramsToShow)
        mainAnalytics.pixelsShow(pixelSessionKey, e.product_id)
    }

    /**
     * Until updateFilter runs, all four values passed here are still null.
     */
    override fun map(meta: AdapterItemMeta): AdShowEvent {
        return AdShowEvent(
            meta as ProductItemMeta,
            viewType,
            searchType,
            searchId,
            analyticsIds,
            true
        )
    }
}
