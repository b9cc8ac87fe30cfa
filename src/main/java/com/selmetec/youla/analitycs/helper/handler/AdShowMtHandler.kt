/*
 * Reports mediation ad impressions: canHandle accepts only AdMediationMtMeta, map wraps it in an
 * AdShowMtEvent, and handle sends its banner type and slot id to the delegate.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.adverts.presentation.model.AdMediationMtMeta
import com.selmetec.youla.analitycs.event.AdShowMtEvent
import com.selmetec.youla.handler.ShowEventHandler
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.nativead.NativeAdAnalyticDelegate

class AdShowMtHandler(
    private val analyticsDelegate: NativeAdAnalyticDelegate
): ShowEventHandler<AdShowMtEvent>, FilterHandler {

    override fun handle(event: AdShowMtEvent) {
        analyticsDelegate.sendAdvertShowed(event.meta.analyticBannerType, event.meta.slotId)
    }

    /**
     * The cast throws for any other meta, so call this only after canHandle returned true.
     */
    override fun map(meta: AdapterItemMeta): AdShowMtEvent = AdShowMtEvent(meta as AdMediationMtMeta)

    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is AdMediationMtMeta
}
