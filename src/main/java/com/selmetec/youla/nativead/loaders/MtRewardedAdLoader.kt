/*
 * Loads a myTarget rewarded ad and turns its lifecycle into RewardedAdEvent values on one shared
 * PublishSubject. load fetches ad params on the work scheduler, builds and configures the
 * RewardedAd on the main scheduler, replaces any held ad, then starts the SDK load. The listener
 * pushes the later events into that same subject. Each load or stopLoading call first disposes the
 * pending params request.
 */
package com.selmetec.youla.nativead.loaders

import android.content.Context
import com.selmetec.youla.analitycs.RewardedVideoAnalytics
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.nativead.data.loader.rewardedAd.RewardedAdLoader
import com.selmetec.youla.nativead.data.model.NativeAdParams
import com.selmetec.youla.nativead.data.model.rewardedAd.MtRewardedNativeAd
import com.selmetec.youla.nativead.data.model.rewardedAd.RewardedAdEvent
import com.selmetec.youla.nativead.data.repository.NativeAdParamsCommonRepository
import com.selmetec.youla.utils.rx.Optional
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.my.target.ads.Reward
import com.my.target.common.models.IAdLoadingError
import com.my.target.ads.RewardedAd
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class MtRewardedAdLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paramsRepository: NativeAdParamsCommonRepository,
    private val paramsConfigurator: MtNativeAdParamsConfigurator,
    private val analytics: RewardedVideoAnalytics,
    private val schedulersFactory: SchedulersFactory
) : RewardedAdLoader {

    /**
     * Starts out disposed, so the first dispose call in load or stopLoading does nothing.
     */
    private var loadDisposable: Disposable = Disposables.disposed()
    private var currentAd: RewardedAd? = null

    override val events: PublishSubject<RewardedAdEvent> = PublishSubject.create()

    /**
     * The listener shares this loader's subject, so SDK callbacks reach the same subscribers as
     * the loader's own NoAd events.
     */
    private fun createAd(slodId: Int, params: NativeAdParams): RewardedAd {
        return RewardedAd(slodId, context).apply {
            listener = RewardedAdEventListener(getEvents(), analytics)
            paramsConfigurator.configure(this, params)
        }
    }

    override fun load(slotId: Int) {
        // Cancelling the earlier request keeps a slower, older params response from replacing the
        // ad of a newer call.
        loadDisposable.dispose()
        loadDisposable = paramsRepository.getNativeAdParams()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .map { params -> Optional(createAd(slotId, params)) }
            .doOnSuccess { optionalNativeAd ->
                val ad = optionalNativeAd.get()
                // The previous ad is destroyed before the reference is overwritten, since nothing
                // else keeps a handle to it.
                currentAd?.destroy()
                currentAd = ad
                if (ad != null) {
                    ad.load()
                } else {
                    getEvents().onNext(RewardedAdEvent.NoAd())
                }
            }
            .subscribe({ }, { error ->
                Timber.e(error)
                // Failures while getting params or building the ad are reported as NoAd, the same
                // signal an empty fill gives.
                getEvents().onNext(RewardedAdEvent.NoAd())
            })
    }

    override fun stopLoading() {
        loadDisposable.dispose()
        currentAd?.destroy()
        currentAd = null
    }

    /**
     * Renamed on the JVM because the events property already generates a getEvents() getter with
     * the same signature.
     */
    @JvmName("getEventsCall")
    fun getEvents(): PublishSubject<RewardedAdEvent> = events

    private class RewardedAdEventListener(
        private val events: PublishSubject<RewardedAdEvent>,
        private val analytics: RewardedVideoAnalytics
    ) : RewardedAd.RewardedAdListener {
        private fun logError(error: String) {
            Timber.e(Throwable("error loading rewarded ads with code = $error"))
        }

        override fun onLoad(rewardedAd: RewardedAd) {
            events.onNext(RewardedAdEvent.AdLoaded(MtRewardedNativeAd(rewardedAd)))
        }

        override fun onNoAd(error: IAdLoadingError, rewardedAd: RewardedAd) {
            logError(error.message)
            events.onNext(RewardedAdEvent.NoAd())
        }

        /**
         * Clicks produce no event.
         */
        override fun onClick(rewardedAd: RewardedAd) = Unit

        override fun onDismiss(rewardedAd: RewardedAd) {
            events.onNext(RewardedAdEvent.AdDismiss())
        }

        /**
         * Display only reports to analytics and emits no event.
         */
        override fun onDisplay(rewardedAd: RewardedAd) {
            analytics.showRewardedVideo()
        }

        override fun onReward(reward: Reward, rewardedAd: RewardedAd) {
            events.onNext(RewardedAdEvent.AdReward())
        }
    }

}
