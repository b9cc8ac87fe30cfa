/*
 * Runs the rewarded-video flow. loadVideo either uses an already loaded ad from the native ad
 * manager or asks it for one more. Ad manager events are turned into states on a
 * BehaviorProcessor. A watched video applies a bonus through BonusRepository and emits
 * SuccessBonusApply on a PublishProcessor. The isCancel flag is set by StopLoad and cleared by
 * each LoadVideo, and it hides ad results that arrive after cancelling. All subscriptions share
 * one CompositeDisposable, which onCleared clears.
 */
package com.selmetec.youla.rewarded

import androidx.lifecycle.ViewModel
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.RewardedVideoAnalytics
import com.selmetec.youla.bonuses.repository.BonusRepository
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.manager.NativeAdManager
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.nativead.manager.REWARDED_VIDEO
import com.selmetec.youla.nativead.models.ListPositionData
import com.selmetec.youla.nativead.models.RewardedNativeAd
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class RewardedVideoViewModel(
	nativeAdManagerFactory: NativeAdManagerFactory,
	private val schedulersFactory: SchedulersFactory,
	private val resourceProvider: ResourceProvider,
	private val bonusRepository: BonusRepository,
	private val analytics: RewardedVideoAnalytics
) : ViewModel() {

	private val disposable: CompositeDisposable = CompositeDisposable()

	/**
	 * BehaviorProcessor replays the latest state, so a screen that subscribes again sees the
	 * current loading, ad or error state.
	 */
	private val _states: BehaviorProcessor<RewardedVideoState> = BehaviorProcessor.create()
	val states: Flowable<RewardedVideoState> get() = _states

	/**
	 * PublishProcessor delivers only to current subscribers, so an event sent while nobody listens
	 * is lost.
	 */
	private val _events: PublishProcessor<RewardedVideoEvent> = PublishProcessor.create()
	val events: Flowable<RewardedVideoEvent> get() = _events

	private val nativeAdManager: NativeAdManager
	private val listPositionData = ListPositionData(0, 0)
	/**
	 * This flag only gates handleAdEvent. Setting it does not stop a request already passed to
	 * loadMore.
	 */
	private var isCancel: AtomicBoolean =  AtomicBoolean(false)

	init {
		// The filter passes only AdLoad and NoAd events to handleAdEvent, and drops every other
		// event type.
		nativeAdManager = nativeAdManagerFactory.getNativeManager(REWARDED_VIDEO)
		disposable.add(
				nativeAdManager.eventsProxy
						.filter { it is NativeAdEvent.AdLoad || it is NativeAdEvent.NoAd }
						.subscribe { handleAdEvent(it) }
		)
	}

	/**
	 * ClickRewarded and SuccessBonusApply fall into the else branch and do nothing here.
	 */
	fun handleEvent(event: RewardedVideoEvent) {
		when (event) {
			is RewardedVideoEvent.LoadVideo -> loadVideo()
			is RewardedVideoEvent.SuccessWatchVideo -> handleSuccessWatch()
			is RewardedVideoEvent.ErrorShowVideo -> showError(createFailureThrowable())
			is RewardedVideoEvent.StopLoad -> handleStopLoading()
			is RewardedVideoEvent.CloseVideo -> handleCloseVideo()
			else -> Unit
		}
	}

	override fun onCleared() {
		super.onCleared()
		// Clearing disposes both the ad-event subscription and any pending bonus request.
		disposable.clear()
	}

	private fun handleSuccessWatch() {
		// A bonus failure becomes an error state, while success is sent as a one-shot event rather
		// than a state.
		disposable.add(bonusRepository.applyRewardedVideoBonus().transform(schedulersFactory)
				.subscribe(
						{ successApplyBonus() },
						{ showError(it) }
				)
		)
	}

	private fun successApplyBonus() {
		sendEvent(RewardedVideoEvent.SuccessBonusApply())
	}

	private fun handleCloseVideo() {
		nativeAdManager.reset()
	}

	private fun handleStopLoading() {
		isCancel.set(true)
	}

	private fun loadVideo() {
		// This reset keeps a new load from being suppressed by an earlier StopLoad.
		isCancel.set(false)
		sendState(RewardedVideoState(isLoading = true))

		// The cast throws ClassCastException if the manager returns a non-null ad of another type.
		val rewardedNativeAd = nativeAdManager.getForPosition(0, listPositionData) as RewardedNativeAd?
		rewardedNativeAd?.rewardedAd?.let {
			// An ad that exists but is not yet loaded falls through to loadMore. The loading state
			// then stays in place until an AdLoad or NoAd event arrives.
			if (it.isLoaded) {
				sendState(RewardedVideoState(rewardedAd = it))
				return
			}
		}

		// The result comes back later through eventsProxy into handleAdEvent.
		nativeAdManager.loadMore(count = 1)
	}

	private fun sendState(state: RewardedVideoState) {
		_states.onNext(state)
	}

	private fun sendEvent(event: RewardedVideoEvent) {
		_events.onNext(event)
	}

	private fun handleAdEvent(event: NativeAdEvent) {
		if (event is NativeAdEvent.AdLoad) {
			// After StopLoad, a late ad is dropped and no new state is sent.
			if (!isCancel.get()) {
				sendRewardedAd(event.nativeAd as RewardedNativeAd)
			}
			// This return keeps a handled AdLoad from reaching the failure branch below.
			return
		}

		// Because of the filter in init, any event that reaches this point is NoAd.
		if (!isCancel.get()) {
			showError(createFailureThrowable())
		}
	}

	private fun sendRewardedAd(rewardedAd: RewardedNativeAd) {
		// Analytics are logged only for ads delivered through events, not for an already loaded ad
		// returned by loadVideo.
		analytics.showRewardedVideo()
		sendState(RewardedVideoState(rewardedAd = rewardedAd.rewardedAd))
	}

	private fun showError(throwable: Throwable) {
		sendState(RewardedVideoState(throwable = throwable))
	}

	private fun createFailureThrowable(): Throwable {
		// The local failure message is placed under "detail" in a ServerDetailException, so it
		// reaches the screen through the same throwable field as bonus-request errors.
		val json = JSONObject().put("detail", resourceProvider.getString(R.string.rewarded_video_load_failure))
		return ServerDetailException(json)
	}

}
