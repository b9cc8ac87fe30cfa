/*
 * Reacts to product-detail actions by loading native ads for the similar-products block and by
 * passing its bind and show events to analytics. A load starts on ProductLoaded only when state
 * holds no ad yet and the cached AB config has both positions and slot ids. It then posts a
 * Loading action, subscribes to the ad manager's events under a named task, and asks the manager
 * for one ad per configured position. Each loaded MtMediationNativeAd returns as a Loaded.MyTarget
 * action; other ad kinds are dropped.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.product.island.dependencies.ProductSimilarNativeAdAnalytics
import com.selmetec.youla.product.island.di.qualifier.ProductSimilarNativeAdManager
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
    private val similarNativeAdAnalytics: ProductSimilarNativeAdAnalytics,
) : SideEffect<ProductAction, ProductState> {

    /**
     * Moves the receiver-style SideEffect entry point into a plain method so the environment can
     * be passed on explicitly.
     */
    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) = invokeWith(this, action, state)

    private fun invokeWith(
        environment: Environment<ProductAction>,
        action: ProductAction,
        state: ProductState
    ) {
        // Any other action passes through this side effect with no effect.
        when (action) {
            is ProductInternalAction.ProductLoaded -> {
                loadSimilarNativeAd(
                    environment = environment,
                    productState = state
                )
            }
            is ProductUiAction.Bind.SimilarNativeAd -> {
                similarNativeAdAnalytics.bind(
                    bannerType = action.analyticsBannerType,
                    slotId = action.slotId,
                )
            }
            is ProductUiAction.Show.SimilarNativeAd -> {
                similarNativeAdAnalytics.show(
                    bannerType = action.analyticsBannerType,
                    slotId = action.slotId
                )
            }
        }
    }

    private fun loadSimilarNativeAd(
        environment: Environment<ProductAction>,
        productState: ProductState
    ) {
        // Stops a second request when ProductLoaded arrives again after an ad is already in state.
        if (productState.similarNativeAd != null) {
            return
        }
        val abTestConfig = abConfigProvider.provideAbTestConfigCached().tests
        val allAsPositions = abTestConfig.advAppRbNativeSimilarPosition
        val slotIds = abTestConfig.advAppRbNativeSimilarSlotIds
        // If either list is null or empty, nothing is posted and no subscription is made.
        if (allAsPositions.isNullOrEmpty() || slotIds.isNullOrEmpty()) {
            return
        }
        // Posted before the subscription and the request, so Loading is queued ahead of any Loaded
        // action from this call.
        environment.actions.post(ProductInternalAction.SimilarNativeAd.Load.Loading())
        // The subscription is made before loadMore, so AdLoad events caused by that request reach
        // it. Only AdLoad events pass, and errors go to an empty consumer.
        environment.tasks["native_ad_events"] =
            nativeAdManager
                .eventsProxy
                .filter { it is NativeAdEvent.AdLoad }
                .cast(NativeAdEvent.AdLoad::class.java)
                .toTask(
                    { postLoadedNativeAd(environment, it) },
                    emptyConsumer()
                )
        // Requests one ad per configured position. For example, three positions request three ads.
        nativeAdManager.loadMore(
            abTestConfig.advAppRbNativeSimilarPosition.orEmpty().count()
        )
    }

    private fun postLoadedNativeAd(
        environment: Environment<ProductAction>,
        adLoad: NativeAdEvent.AdLoad
    ) {
        // Every AdLoad event posts its own Loaded action, so one request can yield several.
        when (val nativeAd = adLoad.nativeAd) {
            is MtMediationNativeAd -> {
                environment.actions.post(ProductInternalAction.SimilarNativeAd.Load.Loaded.MyTarget(nativeAd))
            }
            else -> {
                // noop
            }
        }
    }

}
