/*
 * Loads a myTarget native ad for the placement's slot and reports the outcome as NativeAdEvent
 * values on the shared events subject. load() fetches the common ad params off the main thread,
 * then builds, configures and starts the NativeAd on the main thread. The subscription goes into
 * the delegated disposables, which clear() empties through clearAll(). NativeAdEventListener turns
 * SDK callbacks into analytics calls and AdLoad or NoAd events, each tagged with the slot id. A
 * missing placement or a failed params fetch gives NoAd(null), while an SDK failure gives NoAd
 * carrying the ad.
 */
package com.selmetec.youla.adverts.impl.internal.domain.loader

import android.content.Context
import android.view.View
import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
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
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner
import io.reactivex.subjects.PublishSubject

internal class MtMediationNativeAdLoader(
	private val context: Context,
	private val events: PublishSubject<NativeAdEvent>,
	private val placementManager: MtPlacementManager,
	private val paramsRepository: NativeAdParamsCommonRepository,
	private val paramsConfigurator: MtNativeAdParamsConfigurator,
	private val nativeAdAnalyticDelegate: NativeAdAnalyticDelegate,
	private val schedulersFactory: SchedulersFactory
) : INativeAdLoader, DisposableDelegate by DisposableDelegateImpl() {

	override fun getEvents(): PublishSubject<NativeAdEvent> = events

	override fun getPlacementManager(): MtPlacementManager = placementManager

	/**
	 * This loader never refuses a load request, so the placement check happens later, in createAd.
	 */
	override val canLoad: Boolean
		get() = true

	override fun clear() {
		clearAll()
	}

	override fun load() {
		// Work runs on the work scheduler and results on main, so the NativeAd is created and
		// loaded on main. An error from the params fetch, or an exception thrown in map or
		// doOnSuccess, reaches the error handler and becomes NoAd(null).
		disposables += paramsRepository.getNativeAdParams()
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.map(::createOptionalAd)
			.doOnSuccess(::loadAdOrReportNoAd)
			.subscribe({}, { events.onNext(NativeAdEvent.NoAd(null)) })
	}

	private fun createOptionalAd(params: NativeAdParams): Optional<NativeAd> {
		return Optional(createAd(params))
	}

	private fun createAd(params: NativeAdParams): NativeAd? {
		// With no placement the result is null, which the Optional carries as empty.
		return placementManager.placement?.let { placement ->
			val ad = NativeAd(placement, NativeAdActionsMenuFactory(), context)
				.apply {
					// myTarget AdChoices placement code
					adChoicesPlacement = 5
					// The listener is set before configure and load, so no SDK callback can arrive
					// without it.
					listener = NativeAdEventListener(placement, nativeAdAnalyticDelegate, events)
				}

			// The request is logged for every NativeAd built here, before params are applied and
			// whether or not the load later succeeds.
			nativeAdAnalyticDelegate.sendAdvertRequested(placement)

			paramsConfigurator.configure(ad, params)

			ad
		}
	}

	private fun loadAdOrReportNoAd(adOptional: Optional<NativeAd>) {
		// NoAd(null) is emitted only when there was no placement or params failed, so no NativeAd exists to attach.
		// SDK failures go through onNoAd instead.
		adOptional.get()?.load() ?: let { events.onNext(NativeAdEvent.NoAd(null)) }
	}

	/**
	 * Each callback wraps the SDK ad in a new MtMediationNativeAd with the same slotId, so
	 * analytics and events always name the placement that created the ad.
	 */
	private class NativeAdEventListener(
		private val slotId: Int,
		private val analyticDelegate: NativeAdAnalyticDelegate,
		private val events: PublishSubject<NativeAdEvent>
	) : NativeAd.NativeAdListener {

		@Deprecated(message = "Deprecated in Java")
		override fun onClick(nativeAd: NativeAd) {
			// The view-less overload forwards a null view, so a click is counted once whichever
			// overload the SDK calls.
			onClick(null, nativeAd)
		}

		override fun onClick(view: View?, nativeAd: NativeAd) {
			analyticDelegate.sendAdvertClick(MtMediationNativeAd(nativeAd, slotId).analyticBannerType, slotId)
		}

		override fun onLoad(banner: NativePromoBanner, nativeAd: NativeAd) {
			val ad = MtMediationNativeAd(nativeAd, slotId)
			analyticDelegate.sendAdvertResponse(ad.analyticBannerType, slotId)
			events.onNext(NativeAdEvent.AdLoad(ad))
		}

		override fun onNoAd(reason: IAdLoadingError, nativeAd: NativeAd) {
			analyticDelegate.sendAdvertFailLoading(reason.message, slotId)

			// Unlike the loader's own NoAd(null), this event carries the failed ad.
			events.onNext(NativeAdEvent.NoAd(MtMediationNativeAd(nativeAd, slotId)))
		}

		override fun onShow(nativeAd: NativeAd) {
			analyticDelegate.sendAdvertShowedSdk(MtMediationNativeAd(nativeAd, slotId).analyticBannerType, slotId)
		}

		/**
		 * Video playback events are ignored and produce no analytics or events.
		 */
		override fun onVideoComplete(nativeAd: NativeAd) {/*no-op*/
		}

		override fun onVideoPause(nativeAd: NativeAd) {/*no-op*/
		}

		override fun onVideoPlay(nativeAd: NativeAd) {/*no-op*/
		}
	}
}
