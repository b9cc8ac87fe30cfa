/*
 * Drives the product screen's native ad. When the product loads, it asks the ad manager for one ad
 * and turns the manager's load results into Loaded or Empty actions. Once the ad is shown it
 * starts a one-second timer, and the timer's completion sends a "showed" analytics event. Bind and
 * timer actions read the ad from the state passed in, so analytics go out only for a loaded
 * MyTarget banner. A Hide action clears the timer task under the same key, so hiding the ad before
 * the second passes should stop the showed event.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.nativead.MtNativeBannerAd
import com.selmetec.youla.nativead.NativeAdAnalyticDelegate
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.manager.NativeAdManager
import com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate
import com.selmetec.youla.product.di.qualifier.ProductNativeAdManager
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.util.emptyConsumer
import com.selmetec.youla.utils.rx.SchedulersFactory

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.clear
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@ActivityScope
class ProductNativeAdSideEffect @Inject constructor(
        @ProductNativeAdManager private val nativeAdManager: NativeAdManager,
        @ProductNativeAdAnalyticsDelegate private val analyticDelegate: NativeAdAnalyticDelegate,
        private val schedulersFactory: SchedulersFactory,
) : SideEffect<ProductAction, ProductState> {
    /**
     * Shared by scheduleShowTimer and the Hide branch of invoke, so a Hide can clear the pending
     * timer set by a Show.
     */
    private val showAdTaskKey = "show_native_ad"

    override fun Environment<ProductAction>.invoke(
            action: ProductAction,
            state: ProductState
    ) {
        when (action) {
            is ProductInternalAction.ProductLoaded -> loadNativeAd(this, state)
            is ProductUiAction.Bind.NativeAd -> sendAdvertBind(state)
            is ProductUiAction.Show.NativeAd -> showNativeAd(this, state)
            is ProductUiAction.Hide.NativeAd -> tasks.clear(showAdTaskKey)
            is ProductInternalAction.NativeAd.EventReceived -> handleAdEvent(this, action.nativeAdEvent, state)
            is ProductInternalAction.NativeAd.TimerCompleted -> sendAdvertShowed(state)
        }
    }

    /**
     * Requests an ad at most once per state: if state already holds a nativeAd, a repeated
     * ProductLoaded does nothing.
     */
    private fun loadNativeAd(environment: Environment<ProductAction>, prevState: ProductState) {
        if (prevState.nativeAd != null) return

        // Posted before the request starts, so state can reflect loading before any result
        // arrives.
        environment.actions.post(ProductInternalAction.NativeAd.Load.Loading())

        nativeAdManager.clear()

        // Subscribes under a fixed key. Stream errors go to emptyConsumer, so a failing event
        // stream posts no action.
        environment.tasks.set(
                key = "native_ad_events",
                task = nativeAdManager.eventsProxy
                        // only load results matter: a banner is ready or there is no ad
                        .filter { it is NativeAdEvent.AdLoad || it is NativeAdEvent.NoAd }
                        .toTask(
                                onNext = { environment.actions.post(ProductInternalAction.NativeAd.EventReceived(it)) },
                                onError = emptyConsumer()
                        )
        )

        // Asks for a single ad. This happens after the subscription above is set, so the result
        // event passes through that filter.
        nativeAdManager.loadMore(1)
    }

    private fun showNativeAd(
            environment: Environment<ProductAction>,
            prevState: ProductState
    ) {
        // With no ad in state, a Show does nothing.
        val nativeAd = prevState.nativeAd ?: return

        when (nativeAd) {
            is ProductState.NativeAd.Loaded.MyTarget -> {
                // Once the showed event is recorded in state, later Show actions are ignored.
                if (nativeAd.showEventWasSent) return

                // Only the first Show starts the timer. For example, the first Show posts WasShown
                // and schedules the timer; a second Show that finds wasShown true posts nothing.
                if (!nativeAd.wasShown) {
                    environment.actions.post(ProductInternalAction.NativeAd.WasShown())
                    scheduleShowTimer(environment)
                }
            }
            else -> Unit
        }
    }

    private fun handleAdEvent(
            environment: Environment<ProductAction>,
            nativeAdEvent: NativeAdEvent,
            prevState: ProductState,
    ) {
        // A loaded ad that is not an MtNativeBannerAd is treated like NoAd and posts Empty, so
        // only MyTarget banners reach the Loaded state.
        if (nativeAdEvent is NativeAdEvent.AdLoad) {
            when (val nativeAd = nativeAdEvent.nativeAd) {
                is MtNativeBannerAd -> {
                    environment.actions.post(
                            ProductInternalAction.NativeAd.Load.Loaded.MyTarget(nativeAd)
                    )
                }
                else -> {
                    environment.actions.post(ProductInternalAction.NativeAd.Load.Empty())
                }
            }
        } else if (nativeAdEvent is NativeAdEvent.NoAd) {
            environment.actions.post(ProductInternalAction.NativeAd.Load.Empty())
        }
    }

    /**
     * Runs on TimerCompleted and checks the state at that moment. If the ad is not a loaded
     * MyTarget banner, no event is sent.
     */
    private fun sendAdvertShowed(prevState: ProductState) {
        val nativeAd = prevState.nativeAd ?: return

        when (nativeAd) {
            is ProductState.NativeAd.Loaded.MyTarget -> {
                analyticDelegate.sendAdvertShowed(
                        nativeAd.mtNativeBannerAd.getAnalyticBannerType(),
                        nativeAd.mtNativeBannerAd.getSlotId()
                )
            }
            else -> Unit
        }
    }

    /**
     * Reports a bind of a loaded MyTarget banner, with the same banner type and slot id used by
     * sendAdvertShowed.
     */
    private fun sendAdvertBind(prevState: ProductState) {
        val nativeAd = prevState.nativeAd ?: return

        when (nativeAd) {
            is ProductState.NativeAd.Loaded.MyTarget -> {
                analyticDelegate.sendAdvertBind(
                        nativeAd.mtNativeBannerAd.getAnalyticBannerType(),
                        nativeAd.mtNativeBannerAd.getSlotId()
                )
            }
            else -> Unit
        }
    }

    /**
     * Waits one second on the computation scheduler, then posts TimerCompleted. A timer error
     * posts nothing.
     */
    private fun scheduleShowTimer(environment: Environment<ProductAction>) {
        environment.tasks.set(
                key = showAdTaskKey,
                task = Completable.timer(1, TimeUnit.SECONDS, schedulersFactory.computation)
                        .toTask(
                                onError = emptyConsumer(),
                                onComplete = { environment.actions.post(ProductInternalAction.NativeAd.TimerCompleted()) }
                        )
        )
    }
}
