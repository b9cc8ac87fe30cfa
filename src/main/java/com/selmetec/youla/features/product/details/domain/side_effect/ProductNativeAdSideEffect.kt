/*
 * Loads one native ad for a product screen and reports its bind and show analytics. When the
 * product loads, it requests an ad from the injected manager and turns the manager's AdLoad and
 * NoAd events into internal actions that record either a MyTarget ad or an empty result. Once the
 * UI reports the ad shown, a one-second timer starts, and the show analytic is sent only when that
 * timer completes. A Hide action clears the timer task under the same key. Bind analytics are sent
 * on every Bind action while a MyTarget ad is loaded.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.adverts.api.domain.MtNativeBannerAd
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate
import com.selmetec.youla.product.di.qualifier.ProductNativeAdManager
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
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
    @ProductNativeAdManager
    private val nativeAdManager: NativeAdManager,
    @ProductNativeAdAnalyticsDelegate
    private val nativeAdAnalyticDelegate: NativeAdAnalyticDelegate,
    private val schedulersFactory: SchedulersFactory
) : SideEffect<ProductAction, ProductState> {

    /**
     * Only the six listed action types are handled; every other action is ignored.
     */
    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) {
        return when (action) {
            is ProductInternalAction.NativeAd.EventReceived -> onNativeAdEvent(this, action.nativeAdEvent)
            is ProductInternalAction.NativeAd.TimerCompleted -> sendShowAnalytics(state)
            is ProductInternalAction.ProductLoaded -> loadNativeAd(this, state)
            is ProductUiAction.Bind.NativeAd -> bindNativeAd(state)
            is ProductUiAction.Hide.NativeAd -> tasks.clear(SHOW_NATIVE_AD_TASK_KEY)
            is ProductUiAction.Show.NativeAd -> onNativeAdShown(this, state)
            else -> Unit
        }
    }

    private fun onNativeAdShown(environment: Environment<ProductAction>, state: ProductState) {
        val nativeAd = state.nativeAd
        if (nativeAd is ProductState.NativeAd.Loaded.MyTarget) {
            // The two flags keep the timer from restarting on repeated Show actions once the ad
            // was marked shown or its show event was reported. WasShown is posted before the timer
            // is scheduled.
            if (!nativeAd.showEventWasSent && !nativeAd.wasShown) {
                environment.actions.post(ProductInternalAction.NativeAd.WasShown())
                scheduleShowTimer(environment)
            }
        }
    }

    private fun scheduleShowTimer(environment: Environment<ProductAction>) {
        // The timer runs on the computation scheduler. Errors go to emptyConsumer, and completion
        // posts TimerCompleted, which comes back through invoke to sendShowAnalytics with the
        // state at that moment.
        environment.tasks.set(
            SHOW_NATIVE_AD_TASK_KEY,
            Completable.timer(1, TimeUnit.SECONDS, schedulersFactory.computation)
                .toTask(
                    emptyConsumer(),
                    { onShowTimerCompleted(environment) }
                )
        )
    }

    private fun onShowTimerCompleted(environment: Environment<ProductAction>) {
        environment.actions.post(ProductInternalAction.NativeAd.TimerCompleted())
    }

    private fun bindNativeAd(state: ProductState) {
        val nativeAd = state.nativeAd
        if (nativeAd is ProductState.NativeAd.Loaded.MyTarget) {
            nativeAdAnalyticDelegate.sendAdvertBind(
                nativeAd.mtNativeBannerAd.analyticBannerType,
                nativeAd.mtNativeBannerAd.slotId
            )
        }
    }

    /**
     * An AdLoad whose ad is not an MtNativeBannerAd is treated like NoAd and posts Empty. Other
     * event types are ignored, though the filter in loadNativeAd already passes only these two.
     */
    private fun onNativeAdEvent(environment: Environment<ProductAction>, nativeAdEvent: NativeAdEvent) {
        when (nativeAdEvent) {
            is NativeAdEvent.AdLoad -> {
                val nativeAd = nativeAdEvent.nativeAd
                if (nativeAd is MtNativeBannerAd) {
                    environment.actions.post(ProductInternalAction.NativeAd.Load.Loaded.MyTarget(nativeAd))
                } else {
                    environment.actions.post(ProductInternalAction.NativeAd.Load.Empty())
                }
            }
            is NativeAdEvent.NoAd -> environment.actions.post(ProductInternalAction.NativeAd.Load.Empty())
            else -> Unit
        }
    }

    private fun loadNativeAd(environment: Environment<ProductAction>, state: ProductState) {
        // Any non-null ad state stops a new load when ProductLoaded arrives again.
        if (state.nativeAd != null) return
        environment.actions.post(ProductInternalAction.NativeAd.Load.Loading())
        // The manager is cleared and the event task is set before loadMore(1) asks for one ad, so
        // the events answering this request reach the subscription.
        nativeAdManager.clear()

        environment.tasks.set(
            NATIVE_AD_EVENTS_TASK_KEY,
            nativeAdManager.eventsProxy
                .filter { it is NativeAdEvent.AdLoad || it is NativeAdEvent.NoAd }
                .toTask(
                    { onEventReceived(environment, it) },
                    emptyConsumer()
                )
        )
        nativeAdManager.loadMore(1)
    }

    private fun onEventReceived(environment: Environment<ProductAction>, event: NativeAdEvent) {
        environment.actions.post(ProductInternalAction.NativeAd.EventReceived(event))
    }

    /**
     * Reads the ad from the state current when the timer action arrives; nothing is sent unless a
     * MyTarget ad is loaded.
     */
    private fun sendShowAnalytics(state: ProductState) {
        val nativeAd = state.nativeAd
        if (nativeAd is ProductState.NativeAd.Loaded.MyTarget) {
            nativeAdAnalyticDelegate.sendAdvertShowed(
                nativeAd.mtNativeBannerAd.analyticBannerType,
                nativeAd.mtNativeBannerAd.slotId
            )
        }
    }

    companion object {
        private const val NATIVE_AD_EVENTS_TASK_KEY = "native_ad_events"
        private const val SHOW_NATIVE_AD_TASK_KEY = "show_native_ad"
    }
}
