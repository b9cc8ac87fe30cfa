/*
 * Loads one rewarded ad at a time. load fetches ad params on the work scheduler, then builds and
 * configures the SDK ad on the main scheduler, replaces any previous ad and starts loading it. SDK
 * callbacks are turned into RewardedAdEvent values on events. stopLoading cancels the fetch and
 * destroys the current ad.
 */
package com.selmetec.youla.adverts.impl.internal.domain.rewarded

import android.content.Context
import com.selmetec.youla.adverts.impl.internal.analytics.RewardedVideoAnalyticsImpl
import com.selmetec.youla.adverts.impl.internal.data.NativeAdParams
import com.selmetec.youla.adverts.impl.internal.data.NativeAdParamsCommonRepository
import com.selmetec.youla.adverts.impl.internal.domain.MtNativeAdParamsConfigurator
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.my.target.ads.Reward
import com.my.target.ads.RewardedAd
import com.my.target.common.models.IAdLoadingError
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class MtRewardedAdLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paramsRepository: NativeAdParamsCommonRepository,
    private val paramsConfigurator: MtNativeAdParamsConfigurator,
    private val analytics: RewardedVideoAnalyticsImpl,
    private val schedulersFactory: SchedulersFactory
) : RewardedAdLoader {

    /**
     * The ad that is currently loading or loaded; it is destroyed before being replaced or
     * cleared.
     */
    private var ad: RewardedAd? = null
    /**
     * Starts already disposed, so the first load can call dispose without a check.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * A PublishSubject delivers only events emitted after subscription, so callers should
     * subscribe before calling load.
     */
    override val events = PublishSubject.create<RewardedAdEvent>()

    private fun createAd(slotId: Int, params: NativeAdParams): RewardedAd {
        return RewardedAd(slotId, context).apply {
            // The listener forwards load, reward and dismiss callbacks to events.
            setListener(RewardedListener(events, analytics))
            paramsConfigurator.configure(this, params)
        }
    }

    override fun load(slotId: Int) {
        // Cancels an earlier params fetch, so that a stale one cannot replace the ad for this
        // slot.
        disposable.dispose()

        disposable = paramsRepository.getNativeAdParams()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .map { params -> Optional(createAd(slotId, params)) }
            .doOnSuccess { optional ->
                val value: RewardedAd? = optional.get()
                // Destroys the previous ad before dropping its reference, so only one SDK ad stays
                // alive.
                ad?.destroy()
                ad = value
                if (value != null) value.load() else events.onNext(RewardedAdEvent.NoAd())
            }
            .subscribe({ }, { error ->
                Timber.e(error)
                // A failed params fetch is reported as NoAd, the same as when the SDK finds no ad.
                events.onNext(RewardedAdEvent.NoAd())
            })
    }

    override fun stopLoading() {
        // Disposing first stops a pending fetch from installing a new ad after this call.
        disposable.dispose()
        ad?.destroy()
        ad = null
    }

    private class RewardedListener(
        private val events: PublishSubject<RewardedAdEvent>,
        private val analytics: RewardedVideoAnalyticsImpl
    ) : RewardedAd.RewardedAdListener {
        private fun logLoadError(error: String) {
            Timber.e(Throwable("error loading rewarded ads with code = $error"))
        }

        override fun onLoad(rewardedAd: RewardedAd) {
            // Wraps the SDK ad so callers can show it through IRewardedAd.
            events.onNext(RewardedAdEvent.AdLoaded(MtRewardedNativeAd(rewardedAd)))
        }

        override fun onNoAd(error: IAdLoadingError, rewardedAd: RewardedAd) {
            logLoadError(error.message)
            events.onNext(RewardedAdEvent.NoAd())
        }

        override fun onClick(rewardedAd: RewardedAd) {
        }

        override fun onDismiss(rewardedAd: RewardedAd) {
            events.onNext(RewardedAdEvent.AdDismiss())
        }

        override fun onDisplay(rewardedAd: RewardedAd) {
            // Display is only reported to analytics; no event is emitted.
            analytics.showRewardedVideo()
        }

        override fun onReward(reward: Reward, rewardedAd: RewardedAd) {
            events.onNext(RewardedAdEvent.AdReward())
        }

        override fun onFailedToShow(rewardedAd: RewardedAd) {
        }
    }
}
