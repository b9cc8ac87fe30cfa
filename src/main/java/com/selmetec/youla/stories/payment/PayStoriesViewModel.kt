/*
 * Runs the stories payment flow: it takes UI events through accept and answers on three streams
 * the activity subscribes to, a replaying view state plus one-shot route events and view effects.
 * Creation loads cached story settings or closes the screen if there are none. A pay click then
 * either applies a demo purchase through the repository or opens the payment URL in a web view. A
 * purchase completes in handleSuccessPurchasing, reached when the demo request succeeds or when
 * the web view returns RESULT_OK with WEB_VIEW_REQUEST_CODE; the settings and search id kept from
 * creation serve the later clicks.
 */
package com.selmetec.youla.stories.payment

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.selmetec.youla.stories.StoriesFlagsRepository
import com.selmetec.youla.stories.StoriesRepository
import com.selmetec.youla.stories.create.CreateStoryAction
import com.selmetec.youla.stories.models.StorySettings
import com.selmetec.youla.stories.payment.models.StoryPaymentViewState
import com.selmetec.youla.stories.payment.models.StoryPaymentsViewEffect
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class PayStoriesViewModel @Inject constructor(
    private val storiesRepository: StoriesRepository,
    private val storiesFlagsRepository: StoriesFlagsRepository,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val storiesAnalytics: StoriesAnalyticsImpl,
) : ViewModel(), Consumer<UIEvent> {

    private val routeEventsPublisher = PublishProcessor.create<YRouteEvent>()
    private val viewEffectsPublisher = PublishProcessor.create<StoryPaymentsViewEffect>()
    /**
     * Keeps the last state and replays it to each new subscriber, unlike the two publish
     * processors above, which drop events sent while nothing is subscribed.
     */
    private val viewStatePublisher: BehaviorProcessor<StoryPaymentViewState> = BehaviorProcessor.create()

    /**
     * Set only when the creation event finds cached settings; while null, a pay click closes the
     * screen and a details click does nothing.
     */
    private var settings: StorySettings? = null
    /**
     * Holds the running demo purchase so a repeated click can cancel it before starting another,
     * and onCleared can dispose it.
     */
    private var purchaseApplyDisposable: Disposable? = null
    private var viewState: StoryPaymentViewState = StoryPaymentViewState()
    private var searchId: String? = null

    val routeEvent: Flowable<YRouteEvent> get() = routeEventsPublisher
    val viewEffects: Flowable<StoryPaymentsViewEffect> get() = viewEffectsPublisher
    val viewStateFlowable: Flowable<StoryPaymentViewState> get() = viewStatePublisher

    override fun onCleared() {
        super.onCleared()
        purchaseApplyDisposable?.dispose()
    }

    override fun accept(t: UIEvent) {
        when {
            // Example: a result with request code 231 and RESULT_OK completes the purchase; the
            // same code with RESULT_CANCELED, or any other code, matches no branch and is ignored.
            t is YUIEvent.ActivityResult && t.requestCode == WEB_VIEW_REQUEST_CODE && t.resultCode == Activity.RESULT_OK -> {
                handleSuccessPurchasing()
            }
            t is YUIEvent.StoriesPayCreated -> {
                val settings = storiesRepository.getCachedSettings()
                if (settings == null) {
                    postRouteEvent(RouteEvent.Close())
                } else {
                    searchId = t.searchId
                    this.settings = settings
                    updateViewStateAndPost(
                        viewState = viewState.copy(
                            desctiption = settings.description,
                            buttonText = resourceProvider.replaceCompatRubleSymbol(settings.buttonText)
                        )
                    )
                    // The flag is set before the route is posted, so recreating the activity,
                    // which sends the creation event again, does not replay the onboarding story.
                    if (!storiesFlagsRepository.isOnboardingShowed()) {
                        storiesFlagsRepository.setOnboardingShowed(true)
                        postRouteEvent(
                            RouteEvent.WatchStory(
                                settings.onboarding.id,
                                null,
                                null,
                                searchId
                            )
                        )
                    }
                }
            }
            t is YUIEvent.Base -> {
                when (t.id) {
                    YUIEvent.STORIES_PAY_CLICK -> {
                        val settings = this.settings
                        if (settings == null) {
                            postRouteEvent(RouteEvent.Close())
                        } else {
                            storiesAnalytics.payForStoriesClick()
                            if (settings.demo) {
                                // The error path below turns loading off again; the success path
                                // leaves it on and posts the create-story route.
                                updateViewStateAndPost(viewState = viewState.copy(loading = true))
                                purchaseApplyDisposable?.dispose()
                                purchaseApplyDisposable = storiesRepository.purchaseApply()
                                    .transform(schedulersFactory)
                                    .subscribe(
                                        { handleSuccessPurchasing() },
                                        { e ->
                                            updateViewStateAndPost(viewState = viewState.copy(loading = false))
                                            postViewEffect(StoryPaymentsViewEffect.ShowToast(e.getMessageType(resourceProvider)))
                                        }
                                    )
                            } else {
                                // The web view's outcome comes back as an ActivityResult event,
                                // handled by the first branch of accept.
                                postRouteEvent(
                                    RouteEvent.WebViewScreen(
                                        title = resourceProvider.getString(R.string.payment),
                                        url = settings.paymentUrl
                                    )
                                )
                            }
                        }
                    }
                    // Replays the onboarding story with the search id saved at creation.
                    YUIEvent.STORIES_DETAILS_CLICK -> settings?.let { saveStorySettings ->
                        postRouteEvent(
                            RouteEvent.WatchStory(
                                saveStorySettings.onboarding.id,
                                null,
                                null,
                                searchId
                            )
                        )
                    }
                    YUIEvent.CLOSE -> postRouteEvent(RouteEvent.Close())
                }
            }
        }
    }

    private fun updateViewStateAndPost(viewState: StoryPaymentViewState) {
        // Skips emitting when the new state equals the current one; for example, a second creation
        // event with unchanged settings posts nothing new, while the behavior processor still
        // replays the held state.
        if (viewState != this.viewState) {
            this.viewState = viewState
            postViewState()
        }
    }

    private fun postViewState(){
        viewStatePublisher.onNext(viewState)
    }

    private fun postRouteEvent(routeEvent: YRouteEvent) {
        routeEventsPublisher.onNext(routeEvent)
    }

    private fun postViewEffect(viewEffect: StoryPaymentsViewEffect) {
        viewEffectsPublisher.onNext(viewEffect)
    }

    /**
     * Marks the stories as purchased in the repository, then posts a route that the router hands
     * to the app router as a CreateStoryAction.
     */
    private fun handleSuccessPurchasing() {
        storiesRepository.markAsPurchased()
        postRouteEvent(RouteEvent.Action(CreateStoryAction()))
    }
}
