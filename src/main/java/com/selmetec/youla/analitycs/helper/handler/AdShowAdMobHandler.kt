/*
 * Turns AdMob ad list items into show events and reports each one to the main-page analytics as a
 * JSON payload. The view type and search type come from whichever filter updateFilter stored last,
 * and the banner type comes from the item itself.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.analitycs.MainPage
import com.selmetec.youla.analitycs.event.AdShowAdMobEvent
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.nativead.NativeAdConstants

import org.json.JSONObject

class AdShowAdMobHandler(private var cf: Filter,
                         private val analytics: MainPage) : ShowEventHandler<AdShowAdMobEvent> {

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return meta is YAdapterItemMeta.AdMobMeta
    }

    override fun map(meta: AdapterItemMeta): AdShowAdMobEvent {
        // The cast expects canHandle to have accepted this meta first; any other meta type throws
        // ClassCastException here.
        return AdShowAdMobEvent(meta as YAdapterItemMeta.AdMobMeta)
    }

    override fun updateFilter(filter: Filter) {
        super.updateFilter(filter)
        cf = filter
    }

    override fun handle(e: AdShowAdMobEvent) {
        analytics.adShow(JSONObject().apply {
            put(NativeAdConstants.A_VIEW_TYPE_KEY, cf.columnMode.beEventName)
            put(NativeAdConstants.A_SEARCH_TYPE_KEY, cf.searchType)
            put(NativeAdConstants.A_BANNER_TYPE_KEY, e.meta.bannerType)
        })
    }

}
