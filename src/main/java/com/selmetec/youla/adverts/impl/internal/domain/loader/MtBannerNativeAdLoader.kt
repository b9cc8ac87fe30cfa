/*
 * Requests native banner ads from the ad SDK and publishes the results as NativeAdEvent values.
 * load fetches NativeAdParams on the work scheduler, then switches to main. There it builds and
 * configures a NativeBannerAd for the current placement and starts its load. BannerAdListener then
 * sends analytics and emits AdLoad or NoAd on the shared subject. A missing placement, or any
 * failure before the SDK takes over, emits NoAd with a null ad. Subscriptions are kept in the
 * delegated disposables and dropped by clear.
 */
package com.selmetec.youla.adverts.impl.internal.domain.loader

import android.content.Context
import com.selmetec.youla.adverts.api.domain.MtNativeBannerAd
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.adverts.impl.internal.data.NativeAdParams
import com.selmetec.youla.adverts.impl.internal.data.NativeAdParamsCommonRepository
import com.selmetec.youla.adverts.impl.internal.domain.MtNativeAdParamsConfigurator
import com.selmetec.youla.adverts.impl.internal.domain.placement.MtPlacementManager
import com.selmetec.youla.adverts.impl.internal.presentation.NativeAdActionsMenuFactory
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeBannerAd
import com.my.target.nativeads.banners.NativeBanner
import io.reactivex.subjects.PublishSubject

/**
 * Responsible for [MtNativeBannerAd] requests only
 *
 */

internal class MtBannerNativeAdLoader(
        private val context: Context,
        private val events: PublishSubject<NativeAdEvent>,
        private val mtPlacementManager: MtPlacementManager,
        private val paramsRepository: NativeAdParamsCommonRepository,
        private val paramsConfigurator: MtNativeAdParamsConfigurator,
        private val nativeAdAnalyticDelegate: NativeAdAnalyticDelegate,
        private val schedulersFactory: SchedulersFactory
) : INativeAdLoader,
        DisposableDelegate by DisposableDelegateImpl() {

    override fun getEvents(): PublishSubject<NativeAdEvent> = events

    override fun getPlacementManager(): MtPlacementManager = mtPlacementManager

    /**
     * Nothing gates loading here; this loader always reports that it can load.
     */
    override val canLoad: Boolean = true

    override fun load() {
        // Each call adds a new subscription, so repeated calls start separate requests. Success
        // needs no handler because doOnSuccess has already started the load. Any error, including
        // one thrown inside doOnSuccess, becomes NoAd(null).
        disposables += paramsRepository.getNativeAdParams()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .map(::wrapAd)
                .doOnSuccess(::loadOrReportNoAd)
                .subscribe({ }, { events.onNext(NativeAdEvent.NoAd(nativeAd = null)) })
    }

    override fun clear() = clearAll()

    /**
     * RxJava 2 forbids null results from map, so the ad, which may be null, is wrapped in Optional
     * and unwrapped again in loadOrReportNoAd.
     */
    private fun wrapAd(params: NativeAdParams): Optional<NativeBannerAd> {
        return Optional(createAd(params))
    }

    private fun loadOrReportNoAd(optionalAd: Optional<NativeBannerAd>) {
        optionalAd.get()?.load() ?: run {
            events.onNext(NativeAdEvent.NoAd(nativeAd = null))
        }
    }

    private fun createAd(params: NativeAdParams): NativeBannerAd? {
        // With no placement, no ad is built and no request analytics are sent, and
        // loadOrReportNoAd then emits NoAd(null).
        return mtPlacementManager.placement?.let { placement ->
            NativeBannerAd(placement, NativeAdActionsMenuFactory(), context).also {
                // The listener and the parameters are attached here, before loadOrReportNoAd calls
                // load, so every SDK callback and targeting value is in place for the request.
                it.setListener(BannerAdListener(placement, nativeAdAnalyticDelegate, getEvents()))
                it.setAdChoicesPlacement(5)
                nativeAdAnalyticDelegate.sendAdvertRequested(placement)
                paramsConfigurator.configure(it, params)
            }
        }
    }

    private class BannerAdListener(
            private val slotId: Int,
            private val nativeAdAnalyticDelegate: NativeAdAnalyticDelegate,
            private val events: PublishSubject<NativeAdEvent>
    ) : NativeBannerAd.NativeBannerAdListener {

        /**
         * Clicks and shows only send analytics; they emit no event.
         */
        override fun onClick(nativeAd: NativeBannerAd) {
            val ad = MtNativeBannerAd(nativeAd, slotId)
            nativeAdAnalyticDelegate.sendAdvertClick(ad.analyticBannerType, slotId)
        }

        override fun onLoad(banner: NativeBanner, nativeAd: NativeBannerAd) {
            val ad = MtNativeBannerAd(nativeAd, slotId)
            nativeAdAnalyticDelegate.sendAdvertResponse(ad.analyticBannerType, slotId)
            events.onNext(NativeAdEvent.AdLoad(ad))
        }

        /**
         * Unlike the NoAd emitted from load with a null ad, this one carries the wrapped ad that
         * failed.
         */
        override fun onNoAd(reason: IAdLoadingError, nativeAd: NativeBannerAd) {
            nativeAdAnalyticDelegate.sendAdvertFailLoading(reason.message, slotId)
            events.onNext(NativeAdEvent.NoAd(nativeAd = MtNativeBannerAd(nativeAd, slotId)))
        }

        override fun onShow(nativeAd: NativeBannerAd) {
            val ad = MtNativeBannerAd(nativeAd, slotId)
            nativeAdAnalyticDelegate.sendAdvertShowedSdk(ad.analyticBannerType, slotId)
        }
    }
}
