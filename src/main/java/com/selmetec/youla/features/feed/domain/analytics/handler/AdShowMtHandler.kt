/*
 * Handles show tracking for mediation ad items: each AdMediationMtMeta is wrapped in an
 * AdShowMtEvent, and handle reports it through NativeAdAnalyticDelegate with the meta's banner
 * type and slot id.
 */
package com.selmetec.youla.features.feed.domain.analytics.handler

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.presentation.mt.AdMediationMtMeta
import com.selmetec.youla.features.feed.domain.analytics.event.AdShowMtEvent
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler

class AdShowMtHandler(private val nativeAdAnalyticDelegate: NativeAdAnalyticDelegate) :
    ShowEventHandler<AdShowMtEvent>, FilterHandler {
    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is AdMediationMtMeta

    override fun handle(e: AdShowMtEvent) {
        nativeAdAnalyticDelegate.sendAdvertShowed(e.meta.analyticBannerType, e.meta.slotId)
    }

    override fun map(meta: AdapterItemMeta): AdShowMtEvent = AdShowMtEvent(meta as AdMediationMtMeta)

    /**
     * Ignores filter changes, since the mediation event carries only the item's meta and no filter
     * data.
     */
    override fun updateFilter(filter: Filter) = Unit
}
