/*
 * Turns ad-mediation list metadata into show events and reports each handled show to the
 * similar-ad analytics provider with banner type, analytic banner type and slot id. map casts
 * without checking, so it throws for any other meta type; callers must pass only meta for which
 * canHandle returned true.
 */
package com.selmetec.youla.adverts.presentation.handler

import com.selmetec.youla.adverts.presentation.model.AdMediationMtMeta
import com.selmetec.youla.adverts.presentation.model.AdMediationShowEvent
import com.selmetec.youla.adverts.presentation.provider.SimilarAdAnalyticProvider
import com.selmetec.youla.handler.ShowEventHandler
import com.selmetec.youla.models.list.AdapterItemMeta

class SimilarAdShowHandler(
    private val analyticProvider: SimilarAdAnalyticProvider
) : ShowEventHandler<AdMediationShowEvent> {

    override fun handle(e: AdMediationShowEvent) {
        analyticProvider.adShow(e.meta.bannerType, e.meta.analyticBannerType, e.meta.slotId)
    }

    override fun map(meta: AdapterItemMeta): AdMediationShowEvent {
        return AdMediationShowEvent(meta as AdMediationMtMeta)
    }

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return meta is AdMediationMtMeta
    }
}
