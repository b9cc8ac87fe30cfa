/*
 * Starts native ad loading for the similar-products section once product data has loaded, and
 * forwards ad bind and show events to analytics. On Data.Loaded it reads the cached A/B config,
 * subscribes to the ad manager's event stream as a task, and asks the manager for one ad per
 * configured position. Each loaded ad of the mediation type is posted back as a
 * SimilarNativeAd.Loaded action.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.product.island.dependencies.ProductSimilarNativeAdAnalytics
import com.selmetec.youla.product.island.di.qualifier.ProductSimilarNativeAdManager
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

class IslandProductSimilarNativeAdSideEffect @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    @ProductSimilarNativeAdManager private val nativeAdManager: NativeAdManager,
    private val analytics: ProductSimilarNativeAdAnalytics,
    private val schedulersFactory: SchedulersFactory
) : SideEffect<IslandProductAction, IslandProductState> {

    private fun subscribeAdEvents(environment: Environment<IslandProductAction>) {
        val tests = abConfigProvider.provideAbTestConfigCached().tests
        val slotIds = tests.advAppRbNativeSimilarSlotIds
        val positions = tests.advAppRbNativeSimilarPosition

        // Both config lists must be present and non-empty; otherwise no task is registered and no
        // ads are requested. slotIds is only checked here and is not passed on.
        if (positions.isNullOrEmpty() || slotIds.isNullOrEmpty()) return

        // Only AdLoad events pass the filter; errors from the stream go to an empty consumer and
        // are dropped.
        environment.tasks["native_ad_events"] = nativeAdManager.eventsProxy
            .filter { it is NativeAdEvent.AdLoad }
            .cast(NativeAdEvent.AdLoad::class.java)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .toTask(
                {
                    // Ads of any other type are skipped without posting an action.
                    val nativeAd = it.nativeAd as? MtMediationNativeAd ?: return@toTask
                    environment.actions.post(IslandProductInternalAction.SimilarNativeAd.Loaded(nativeAd))
                },
                emptyConsumer()
            )

        // One ad is requested per position, so a config with three positions calls loadMore(3).
        // The elvis fallback is never reached, because null or empty positions already returned
        // above.
        nativeAdManager.loadMore(positions?.size ?: 0)
    }

    override fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // Bind and Show only report to analytics, passing the banner type and slot id from the
        // action; other actions are ignored.
        when (action) {
            is IslandProductInternalAction.Data.Loaded -> {
                subscribeAdEvents(this)
            }
            is IslandProductUiAction.SimilarNativeAdvert.Bind -> {
                analytics.bind(action.analyticsBannerType, action.slotId)
            }
            is IslandProductUiAction.SimilarNativeAdvert.Show -> {
                analytics.show(action.analyticsBannerType, action.slotId)
            }
        }
    }
}
