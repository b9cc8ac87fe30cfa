/*
 * Starts one load of native ads for the similar-products block when a product finishes loading,
 * and forwards bind and show events for that ad to analytics. A load runs only if state has no
 * such ad yet and the cached A/B config has non-empty lists of positions and slot ids. It posts a
 * Loading action, registers a task keyed "native_ad_events" that listens to the ad manager's
 * events for AdLoad, and only then calls loadMore. Each loaded MtMediationNativeAd is posted as a
 * Loaded.MyTarget action.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.nativead.MtMediationNativeAd
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.manager.NativeAdManager
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.product.di.qualifier.ProductSimilarNativeAdManager
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.similar_native_ad.ProductSimilarNativeAdAnalytics
import com.selmetec.youla.util.emptyConsumer
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

@ActivityScope
class ProductSimilarNativeAdSideEffect @Inject constructor(
	private val abConfigProvider: AbConfigProvider,
	@ProductSimilarNativeAdManager private val nativeAdManager: NativeAdManager,
	private val analytics: ProductSimilarNativeAdAnalytics
) : SideEffect<ProductAction, ProductState> {

	override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) {
		when (action) {
			is ProductInternalAction.ProductLoaded -> loadSimilarNativeAd(this, state)
			is ProductUiAction.Bind.SimilarNativeAd -> analytics.bind(action.analyticsBannerType, action.slotId)
			is ProductUiAction.Show.SimilarNativeAd -> analytics.show(action.analyticsBannerType, action.slotId)
		}
	}

	private fun loadSimilarNativeAd(env: Environment<ProductAction>, state: ProductState) {
		// A product that loads again after the ad is already in state does not start a second
		// load.
		if (state.similarNativeAd != null) {
			return
		}

		// Reads the cached A/B config and does not fetch a fresh one.
		val abTestConfig = abConfigProvider.provideAbTestConfigCached().tests
		val positions = abTestConfig.advAppRbNativeSimilarPosition
		// A missing or empty positions list, or an empty slot-id list below, ends the call before
		// Loading is posted.
		if (positions.isNullOrEmpty()) {
			return
		}

		val slotIds = abTestConfig.advAppRbNativeSimilarSlotIds
		if (slotIds.isNullOrEmpty()) {
			return
		}

		// Posted only after all checks pass, so state reaches Loading only when a request is about
		// to be made.
		env.actions.post(ProductInternalAction.SimilarNativeAd.Load.Loading())

		// Create and add task
		env.tasks.set(
			"native_ad_events",
			nativeAdManager.eventsProxy
				.filter { it is NativeAdEvent.AdLoad }
				.cast(NativeAdEvent.AdLoad::class.java)
				.toTask(
					{ postLoadedNativeAd(env, it) },
					emptyConsumer()
				)
		)

		// Start to load native ad
		nativeAdManager.loadMore(abTestConfig.advAppRbNativeSimilarPosition?.size ?: 0)
	}

	/**
	 * Only MtMediationNativeAd results are posted; an AdLoad carrying any other ad type is
	 * ignored.
	 */
	private fun postLoadedNativeAd(env: Environment<ProductAction>, event: NativeAdEvent.AdLoad) {
		when (val nativeAd = event.nativeAd) {
			is MtMediationNativeAd -> {
				env.actions.post(ProductInternalAction.SimilarNativeAd.Load.Loaded.MyTarget(nativeAd))
			}
		}
	}
}
