/*
 * Requests a single mediated native ad on each load call and reports the outcome as NativeAdEvent
 * values on the shared events subject. Params are read on the work scheduler; a NativeAd is then
 * built on the main scheduler for the slot from the placement manager and loaded.
 * MediationAdListener maps SDK callbacks to analytics calls and AdLoad or NoAd events. The
 * subscription lives in the delegated disposables, so clear drops a pending params request.
 */
package com.selmetec.youla.nativead.loaders

import android.content.Context
import com.selmetec.youla.nativead.MtMediationNativeAd
import com.selmetec.youla.nativead.NativeAdAnalyticDelegate
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.data.model.NativeAdParams
import com.selmetec.youla.nativead.data.repository.NativeAdParamsCommonRepository
import com.selmetec.youla.nativead.placement.MtPlacementManager
import com.selmetec.youla.nativead.presentation.NativeAdActionsMenuFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.rx.Optional
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner
import io.reactivex.subjects.PublishSubject

class MtMediationNativeAdLoader(
        private val context: Context,
        override val events: PublishSubject<NativeAdEvent>,
        private val placementManager: MtPlacementManager,
        private val paramsRepository: NativeAdParamsCommonRepository,
        private val paramsConfigurator: MtNativeAdParamsConfigurator,
        private val analyticDelegate: NativeAdAnalyticDelegate,
        private val schedulers: SchedulersFactory
) : INativeAdLoader, DisposableDelegate by DisposableDelegateImpl() {
    override val canLoad: Boolean = true
    /**
     * Any failure to get params is reported as NoAd(null), so subscribers always get an event for
     * a params error.
     */
    override fun load() {
        disposables += paramsRepository
                .getNativeAdParams()
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .map { Optional(createAd(it)) }
                .doOnSuccess {
                    // When createAd returned null there is no SDK listener, so NoAd(null) is
                    // emitted here in its place.
                    it.get()?.load() ?: events.onNext(NativeAdEvent.NoAd(null))
                }
                .subscribe({ }, { events.onNext(NativeAdEvent.NoAd(null)) })
    }

    override fun clear() {
        clearAll()
    }

    /**
     * No slot from the placement manager gives null; otherwise the listener is attached and the
     * request analytic is sent before params are applied, ahead of load.
     */
    private fun createAd(params: NativeAdParams): NativeAd? {
        val slotId = placementManager.getPlacement() ?: return null
        return NativeAd(slotId, NativeAdActionsMenuFactory(), context).apply {
            setAdChoicesPlacement(5)
            setListener(MediationAdListener(slotId, analyticDelegate, events))
            analyticDelegate.sendAdvertRequested(slotId)
            paramsConfigurator.configure(this, params)
        }
    }

    /**
     * Wraps each SDK ad in MtMediationNativeAd with the captured slot id so analytics and events
     * name the requested slot.
     */
    private class MediationAdListener(
            private val slotId: Int,
            private val analyticDelegate: NativeAdAnalyticDelegate,
            private val events: PublishSubject<NativeAdEvent>
    ) : NativeAd.NativeAdListener {
        /**
         * Video callbacks are required by the listener interface but produce no events or
         * analytics.
         */
        override fun onVideoComplete(nativeAd: NativeAd) {}

        override fun onVideoPause(nativeAd: NativeAd) {}

        override fun onVideoPlay(nativeAd: NativeAd) {}

        override fun onLoad(banner: NativePromoBanner, nativeAd: NativeAd) {
            val ad = MtMediationNativeAd(nativeAd, slotId)
            analyticDelegate.sendAdvertResponse(ad.getAnalyticBannerType(), slotId)
            events.onNext(NativeAdEvent.AdLoad(ad))
        }

        /**
         * The emitted NoAd carries the wrapped ad, which separates an SDK failure from the
         * placement-missing case that emits NoAd(null).
         */
        override fun onNoAd(reason: IAdLoadingError, nativeAd: NativeAd) {
            analyticDelegate.sendAdvertFailLoading(reason.message, slotId)
            events.onNext(NativeAdEvent.NoAd(MtMediationNativeAd(nativeAd, slotId)))
        }

        override fun onClick(nativeAd: NativeAd) {
            val ad = MtMediationNativeAd(nativeAd, slotId)
            analyticDelegate.sendAdvertClick(ad.getAnalyticBannerType(), slotId)
        }

        override fun onShow(nativeAd: NativeAd) {
            val ad = MtMediationNativeAd(nativeAd, slotId)
            analyticDelegate.sendAdvertShowedSdk(ad.getAnalyticBannerType(), slotId)
        }
    }
}
