/*
 * Runs the rewarded-ad flow: UI events pick an ad slot and a RewardedAdType, then RewardedAdLoader
 * is asked to load. Loader events arrive on the main scheduler and turn into RewardedAdState
 * values posted through postViewState. adType, the two limit flags and rewardGranted are shared
 * between the request side and the event handlers. A video-first request falls back to the static
 * slot when no ad is available, and on dismissal the matching bonus Completable runs on the work
 * scheduler before a success or error state is posted.
 */
package com.selmetec.youla.adverts.impl.internal.presentation.rewarded

import com.selmetec.youla.adverts.api.presentation.rewarded.IRewardedAd
import com.selmetec.youla.adverts.api.presentation.rewarded.RewardedAdState
import com.selmetec.youla.adverts.api.presentation.rewarded.RewardedAdUiEvent
import com.selmetec.youla.adverts.api.presentation.rewarded.RewardedVideoViewModel
import com.selmetec.youla.adverts.impl.R
import com.selmetec.youla.adverts.impl.internal.domain.rewarded.RewardedAdEvent
import com.selmetec.youla.adverts.impl.internal.domain.rewarded.RewardedAdLoader
import com.selmetec.youla.adverts.impl.internal.presentation.rewarded.RewardedAdType.MTRG_STATIC
import com.selmetec.youla.adverts.impl.internal.presentation.rewarded.RewardedAdType.MTRG_VIDEO
import com.selmetec.youla.adverts.impl.internal.presentation.rewarded.RewardedAdType.MTRG_VIDEO_ONLY
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.repository.BonusRepositoryProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Completable
import javax.inject.Inject
import org.json.JSONObject

/** Логика просмотра видео ad */
class RewardedVideoViewModelImpl @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val bonusRepository: BonusRepositoryProvider,
    private val adLoader: RewardedAdLoader,
    private val abConfigProvider: AbConfigProvider
) : BaseVm<RewardedAdState>(), RewardedVideoViewModel {

    /**
     * Set by each load request and by the static fallback; loader events are read against the most
     * recent value.
     */
    private var adType: RewardedAdType = MTRG_VIDEO
    private val videoSlotId: Int
    private val staticSlotId: Int

    private var videoLimitReached = false
    private var staticLimitReached = false
    private var rewardGranted = false

    init {
        // Both slot ids are read once from the cached A/B config; when the config value is null,
        // the literal default is used.
        videoSlotId = abConfigProvider.provideAbTestConfigCached().tests.advAppNativeRbRewardedId
            ?: 1000821

        staticSlotId = abConfigProvider.provideAbTestConfigCached().tests.advAppNativeRbRewardedStaticId
            ?: 1028135

        // Subscribed once in the constructor; the subscription is kept in disposables, and its
        // events are handled on the main scheduler, so state changes happen there.
        disposables += adLoader.events
            .observeOn(schedulersFactory.main)
            .subscribe(::handleAdEvent)
    }

    /**
     * The loading state posted here is cleared later by showAd, onNoAd or onAdDismissed.
     */
    private fun loadAd(slotId: Int) {
        showLoading()
        adLoader.load(slotId)
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is RewardedAdUiEvent.LoadVideo -> loadVideo()

            is RewardedAdUiEvent.LoadVideoAndStatic -> loadAdWithLimits(
                videoLimitReached = event.isVideoLimitReached,
                staticLimitReached = event.isStaticLimitReached
            )

            is RewardedAdUiEvent.StopLoad -> adLoader.stopLoading()
        }
    }

    /**
     * Video-only requests get no static fallback, so onNoAd posts an error straight away.
     */
    private fun loadVideo() {
        adType = MTRG_VIDEO_ONLY
        loadAd(slotId = videoSlotId)
    }

    /**
     * The limits are stored because onNoAd reads staticLimitReached later to decide whether to
     * fall back.
     */
    private fun loadAdWithLimits(videoLimitReached: Boolean, staticLimitReached: Boolean) {
        this.videoLimitReached = videoLimitReached
        this.staticLimitReached = staticLimitReached

        // Video comes first. (false, true) loads the video slot as MTRG_VIDEO; (true, false) loads
        // the static slot as MTRG_STATIC; (true, true) gives null, so an error is posted and
        // nothing is loaded.
        val slotId = when {
            !videoLimitReached -> {
                adType = MTRG_VIDEO
                videoSlotId
            }
            !staticLimitReached -> {
                adType = MTRG_STATIC
                staticSlotId
            }
            else -> {
                null
            }
        }

        if (slotId != null) {
            loadAd(slotId = slotId)
        } else {
            postError(createLoadError())
        }
    }

    private fun showAd(ad: IRewardedAd) {
        hideLoading()
        postRewardedViewState(RewardedAdState.AdShow(ad))
    }

    /**
     * The localized failure message is put under the "detail" key, so this error has the same form
     * as a server detail error.
     */
    private fun createLoadError(): Throwable {
        return ServerDetailException(
            JSONObject().put(
                "detail",
                resourceProvider.getString(R.string.rewarded_video_load_failure)
            )
        )
    }

    private fun postError(throwable: Throwable) {
        postRewardedViewState(RewardedAdState.AdError(throwable))
    }

    private fun showLoading() {
        postRewardedViewState(RewardedAdState.AdLoading(true))
    }

    private fun hideLoading() {
        postRewardedViewState(RewardedAdState.AdLoading(false))
    }

    private fun postRewardedViewState(state: RewardedAdState) {
        postViewState(state)
    }

    private fun handleAdEvent(event: RewardedAdEvent) {
        when (event) {
            is RewardedAdEvent.AdLoaded -> showAd(event.nativeAd)
            is RewardedAdEvent.AdReward -> markRewarded()
            is RewardedAdEvent.AdDismiss -> onAdDismissed()
            is RewardedAdEvent.NoAd -> onNoAd()
        }
    }

    /**
     * A static ad pays out on any dismissal. Video pays only if an AdReward event arrived before
     * the dismissal, and resetting the flag means one reward pays out once. Without a reward, the
     * loading state is simply hidden.
     */
    private fun onAdDismissed() {
        when (adType) {
            MTRG_STATIC -> applyBonus(bonusRepository.applyRewardedStaticBonus())
            MTRG_VIDEO_ONLY, MTRG_VIDEO -> {
                if (rewardGranted) {
                    rewardGranted = false
                    applyBonus(bonusRepository.applyRewardedVideoBonus())
                } else {
                    hideLoading()
                }
            }
        }
    }

    private fun markRewarded() {
        this.rewardGranted = true
    }

    /**
     * The loading state covers the bonus request, which runs on the work scheduler and reports
     * back on the main one.
     */
    private fun applyBonus(bonusApply: Completable) {
        showLoading()
        disposables += bonusApply.subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::onBonusApplied, ::onBonusError)
    }

    private fun onBonusError(e: Throwable) {
        hideLoading()
        postError(e)
    }

    private fun onBonusApplied() {
        hideLoading()
        postRewardedViewState(
            RewardedAdState.AdSuccessWatching(
                resourceProvider.getString(
                    R.string.bonuses_will_be_added
                )
            )
        )
    }

    /**
     * For MTRG_VIDEO the static slot is tried unless its limit is reached; switching adType to
     * MTRG_STATIC means a later dismissal applies the static bonus. Other types post an error.
     */
    private fun onNoAd() {
        hideLoading()
        when (adType) {
            MTRG_VIDEO_ONLY, MTRG_STATIC -> postError(createLoadError())
            MTRG_VIDEO -> if (!staticLimitReached) {
                adType = MTRG_STATIC
                loadAd(slotId = staticSlotId)
            } else {
                postError(createLoadError())
            }

        }
    }
}
