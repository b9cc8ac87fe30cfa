/*
 * Requests a single native banner ad on each load call and reports the result as NativeAdEvent
 * values on the shared events subject. load reads targeting params on the work scheduler, moves to
 * the main scheduler, builds a NativeBannerAd for the slot given by the placement manager and
 * starts its SDK load. BannerAdListener then turns SDK callbacks into analytics calls and AdLoad
 * or NoAd events. The params subscription is held in the delegated disposables, so clear cancels a
 * request that is still pending.
 */
package com.selmetec.youla.nativead.loaders

import android.content.Context
import com.selmetec.youla.nativead.MtNativeBannerAd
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
import com.my.target.nativeads.NativeBannerAd
import com.my.target.nativeads.banners.NativeBanner
import io.reactivex.subjects.PublishSubject

class MtBannerNativeAdLoader(
        private val context: Context,
        override val events: PublishSubject<NativeAdEvent>,
        private val placementManager: MtPlacementManager,
        private val paramsRepository: NativeAdParamsCommonRepository,
        private val paramsConfigurator: MtNativeAdParamsConfigurator,
        private val analyticDelegate: NativeAdAnalyticDelegate,
        private val schedulers: SchedulersFactory
) : INativeAdLoader, DisposableDelegate by DisposableDelegateImpl() {
    override val canLoad: Boolean = true
    override fun load() {
        // Optional lets a null ad from createAd pass through map; a failed params request ends in
        // NoAd(null) through the error handler.
        disposables += paramsRepository
                .getNativeAdParams()
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .map { Optional(createAd(it)) }
                .doOnSuccess {
                    // A null ad means no placement was available, so NoAd(null) is emitted here
                    // because no listener was attached that could report later.
                    it.get()?.load() ?: events.onNext(NativeAdEvent.NoAd(null))
                }
                .subscribe({ }, { events.onNext(NativeAdEvent.NoAd(null)) })
    }

    override fun clear() {
        clearAll()
    }

    /**
     * Returns null only when the placement manager has no slot; otherwise the listener is set and
     * the request analytics event is sent before load is called in load.
     */
    private fun createAd(params: NativeAdParams): NativeBannerAd? {
        val slotId = placementManager.getPlacement() ?: return null
        return NativeBannerAd(slotId, NativeAdActionsMenuFactory(), context).apply {
            setListener(BannerAdListener(slotId, analyticDelegate, events))
            setAdChoicesPlacement(5)
            analyticDelegate.sendAdvertRequested(slotId)
            paramsConfigurator.configure(this, params)
        }
    }

    /**
     * Each callback wraps the SDK ad with the captured slot id, so analytics and events report the
     * same slot that was requested.
     */
    private class BannerAdListener(
            private val slotId: Int,
            private val analyticDelegate: NativeAdAnalyticDelegate,
            private val events: PublishSubject<NativeAdEvent>
    ) : NativeBannerAd.NativeBannerAdListener {
        override fun onLoad(banner: NativeBanner, nativeAd: NativeBannerAd) {
            val ad = MtNativeBannerAd(nativeAd, slotId)
            analyticDelegate.sendAdvertResponse(ad.getAnalyticBannerType(), slotId)
            events.onNext(NativeAdEvent.AdLoad(ad))
        }

        /**
         * This NoAd carries the wrapped ad, unlike the null-ad path in load, so subscribers can
         * tell an SDK failure from a missing placement.
         */
        override fun onNoAd(reason: IAdLoadingError, nativeAd: NativeBannerAd) {
            analyticDelegate.sendAdvertFailLoading(reason.message, slotId)
            events.onNext(NativeAdEvent.NoAd(MtNativeBannerAd(nativeAd, slotId)))
        }

        override fun onClick(nativeAd: NativeBannerAd) {
            val ad = MtNativeBannerAd(nativeAd, slotId)
            analyticDelegate.sendAdvertClick(ad.getAnalyticBannerType(), slotId)
        }

        override fun onShow(nativeAd: NativeBannerAd) {
            val ad = MtNativeBannerAd(nativeAd, slotId)
            analyticDelegate.sendAdvertShowedSdk(ad.getAnalyticBannerType(), slotId)
        }
    }
}
