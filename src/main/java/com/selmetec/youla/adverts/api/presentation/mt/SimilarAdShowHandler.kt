/*
 * Turns ad show events into analytics calls: canHandle accepts AdMediationMtMeta, map wraps it in
 * an event, and handle passes its three fields to the callback.
 */
package com.selmetec.youla.adverts.api.presentation.mt

import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler

class SimilarAdShowHandler(
    private val analyticProvider: SimilarAdShowHandlerCallback
) : ShowEventHandler<AdMediationShowEvent> {

    override fun handle(e: AdMediationShowEvent) {
        with(e.meta) {
            analyticProvider.adShow(
                bannerType = bannerType,
                analyticBannerType = analyticBannerType,
                slotId = slotId
            )
        }
    }

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return meta is AdMediationMtMeta
    }

    /**
     * Expects meta that passed canHandle; any other type throws ClassCastException.
     */
    override fun map(meta: AdapterItemMeta): AdMediationShowEvent {
        return AdMediationShowEvent(meta as AdMediationMtMeta)
    }

    interface SimilarAdShowHandlerCallback {

        /**
         * slotId is typed Any, though handle always passes the Int from the meta.
         */
        fun adShow(
            bannerType: String,
            analyticBannerType: String,
            slotId: Any
        )
    }
}
