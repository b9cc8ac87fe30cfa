/*
 * Drives the product screen's single native advert block from three actions. When product data has
 * loaded, it starts one ad load. When the advert view is bound, it reports analytics. When a
 * similar-list ad is hidden, it forwards a hide action. Loading first subscribes to the manager's
 * event stream and only then requests one ad, turning load and no-ad events into internal actions
 * tied to the Loading block's id. The atomic flag is the only mutable state, shared by every call
 * on this instance.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate
import com.selmetec.youla.product.di.qualifier.ProductNativeAdManager
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class IslandProductNativeAdvertSideEffect @Inject constructor(
    @ProductNativeAdManager
    private val adManager: NativeAdManager,
    @ProductNativeAdAnalyticsDelegate
    private val analyticDelegate: NativeAdAnalyticDelegate
) : SideEffect<IslandProductAction, IslandProductState> {

    // The native advert is requested only once for this side effect
    private val loadStarted = AtomicBoolean(false)

    override fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // Any other action matches no branch and is ignored, so this side effect only reacts to
        // these three.
        when (action) {
            is IslandProductInternalAction.Data.Loaded -> loadNativeAdvert(this, state)
            is IslandProductUiAction.Bind.AdvertNative -> sendAdvertBind(state)
            is IslandProductUiAction.SimilarNativeAdvert.Hide -> hideSimilarNativeAd(this, action, state)
        }
    }

    private fun sendAdvertBind(
        state: IslandProductState,
    ) {
        // Blocks from all sections are flattened, and the first Loaded native advert is taken. If
        // none exists yet, for example while still Loading, no bind analytics are sent.
        val nativeAdvertBlock = state
            .sections
            .flatMap { it.blocks }
            .firstOrNull { it is ProductBlock.NativeAdvert.Loaded } as? ProductBlock.NativeAdvert.Loaded
            ?: return
        // Banner type and slot id come from the loaded advert, so the event describes the ad
        // actually shown.
        analyticDelegate.sendAdvertBind(
            bannerType = nativeAdvertBlock.advert.analyticBannerType,
            slotId = nativeAdvertBlock.advert.slotId
        )
    }

    private fun hideSimilarNativeAd(
        env: Environment<IslandProductAction>,
        action: IslandProductUiAction.SimilarNativeAdvert.Hide,
        state: IslandProductState
    ) {
        // The list ad is found by comparing its nativeAd with the hidden item. If no Loaded list
        // block matches, nothing is posted.
        val block = state.sections
            .flatMap { it.blocks }
            .firstOrNull { it is ProductBlock.NativeListAdvert.Loaded && it.nativeAd == action.item }
            ?: return
        // The whole matched block is posted so the reducer can remove that exact block.
        env.actions.post(IslandProductInternalAction.SimilarNativeAd.Hide(block))
    }

    private fun postAdEventResult(
        env: Environment<IslandProductAction>,
        adEvent: NativeAdEvent,
        nativeAdvert: ProductBlock.NativeAdvert
    ) {
        // Only load and no-ad events reach here because of the filter in loadNativeAdvert. Any
        // other event is dropped.
        when (adEvent) {
            is NativeAdEvent.AdLoad -> {
                // The id is taken from the Loading block captured when the load began, which lets
                // the reducer replace that block with the loaded ad.
                val action = IslandProductInternalAction
                    .NativeAdvert
                    .Loaded(nativeAdvert.id, adEvent.nativeAd)
                env.actions.post(action)
            }
            is NativeAdEvent.NoAd -> {
                // A no-ad result carries no id, so the reducer receives only the fact that nothing
                // was delivered.
                env.actions.post(IslandProductInternalAction.NativeAdvert.Empty())
            }
            else -> Unit
        }
    }

    private fun loadNativeAdvert(
        env: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        val nativeAdvert = state
            .sections
            .flatMap { it.blocks }
            .firstOrNull { it is ProductBlock.NativeAdvert } as? ProductBlock.NativeAdvert
        // The block check runs before getAndSet, so the single attempt is used up only when a
        // Loading block is present. Later Data.Loaded actions never load again.
        if (nativeAdvert !is ProductBlock.NativeAdvert.Loading || loadStarted.getAndSet(true)) return
        adManager.clear()
        // The task is registered before loadMore is called, so events produced by that request
        // reach the subscriber. Stream errors go to emptyConsumer, so no action is posted and the
        // block stays Loading.
        env.tasks.set(
            key = "load_native_add",
            task = adManager
                .eventsProxy
                .filter { it is NativeAdEvent.AdLoad || it is NativeAdEvent.NoAd }
                .toTask(
                    onNext = { postAdEventResult(env, it, nativeAdvert) },
                    onError = emptyConsumer()
                )
        )
        // Exactly one ad is requested, matching the single native advert block.
        adManager.loadMore(1)
    }

}
