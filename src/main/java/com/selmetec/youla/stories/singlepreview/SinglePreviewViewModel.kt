/*
 * Drives one user's story preview: it loads that user's story-group previews, shows the first
 * group and, when the preview is clicked, prefetches the group and then asks for navigation to
 * watch it. Results reach the UI through three PublishProcessors: persistent view state, one-off
 * effects and route events. StoriesSinglePreviewCreated must arrive first, because it sets the
 * data that loading depends on. A click does nothing until a successful load has stored a groupId.
 * A Refresh reloads the previews and makes the next prefetch reload the group.
 */
package com.selmetec.youla.stories.singlepreview

import android.view.View

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.stories.IStoriesPrefetchInteractor
import com.selmetec.youla.stories.IStoriesRepository
import com.selmetec.youla.stories.StoriesRouteEvent
import com.selmetec.youla.stories.StoriesUIEvent
import com.selmetec.youla.stories.models.SingleStoryPreviewData
import com.selmetec.youla.stories.models.StoryGroupPreview
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.isNullOrDisposed

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

/**
 * The UI sends every event through accept. Each result is observed on schedulersFactory.main
 * before it changes state.
 */
class SinglePreviewViewModel @Inject constructor(
    private val storiesRepository: IStoriesRepository,
    private val storiesPrefetchInteractor: IStoriesPrefetchInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val abConfigProvider: AbConfigProvider,
) : ViewModel(), Consumer<UIEvent> {

    /**
     * Holds the clicked view until openStory passes it in WatchStory or Destroy clears it.
     */
    private var view: View? = null
    private var data: SingleStoryPreviewData? = null

    /**
     * Each disposable tracks at most one running request, and a new request disposes the old one
     * first.
     */
    private var loadPreviewDisposable: Disposable? = null
    private var prefetchStoryDisposable: Disposable? = null
    private var groupId: String? = null
    /**
     * Set by Refresh and used by exactly one following prefetch, which then clears it.
     */
    private var needReloadStoryGroup: Boolean = false
    /**
     * Makes ShowProgressTicks fire at most once per ViewModel, even across refreshes.
     */
    private var isPlayTicksShowed: Boolean = false

    /**
     * A PublishProcessor keeps no last value, so the Created event reposts the current state for a
     * subscriber that has just attached.
     */
    private val viewStatePublisher: PublishProcessor<ViewState> = PublishProcessor.create<ViewState>()
    val viewStateFlowable: Flowable<ViewState> = viewStatePublisher

    private val viewEffectsPublisher: PublishProcessor<SinglePreviewViewEffect> =
        PublishProcessor.create()
    val viewEffects: Flowable<SinglePreviewViewEffect> = viewEffectsPublisher

    private val routeEventsPublisher: PublishProcessor<YRouteEvent> = PublishProcessor.create()
    val routeEvent: Flowable<YRouteEvent> = routeEventsPublisher

    /**
     * The last posted state, which updateViewStateAndPost compares against to skip duplicates.
     */
    private var viewState: ViewState = ViewState()

    override fun onCleared() {
        super.onCleared()
        loadPreviewDisposable?.dispose()
        prefetchStoryDisposable?.dispose()
    }

    override fun accept(t: UIEvent) {
        when (t) {
            is StoriesUIEvent.StoriesSinglePreviewCreated -> {
                // Data is taken only from the first Created event. Later ones, for example after
                // the view is recreated, just repost the state without reloading.
                if (data == null) {
                    data = t.data
                    loadPreview()
                }
                postViewState()
            }
            is StoriesUIEvent.Click.StoryGroupPreviewClick -> {
                view = t.v
                groupId?.let { storyGroupId ->
                    // A click while prefetching cancels the prefetch
                    if (prefetchStoryDisposable.isNullOrDisposed()) {
                        prefetchStory(storyGroupId)
                    } else {
                        // After disposal neither prefetch callback runs, so openStory never resets
                        // progress and it is cleared here instead. The next click sees a disposed
                        // prefetch and starts a new one.
                        prefetchStoryDisposable?.dispose()
                        updateViewStateAndPost(viewState.copy(progress = false))
                    }
                }
            }
            is BaseUiEvent.Refresh -> {
                // If Refresh comes before Created, data is still null and nothing loads, but the
                // reload flag is still set.
                loadPreview()
                needReloadStoryGroup = true
            }
            is BaseUiEvent.Destroy -> {
                view = null
            }
        }
    }

    private fun loadPreview() {
        // If the module is off or blocked by geo, nothing is posted and previewVisible stays at
        // its default of false.
        if (abConfigProvider.provideAbTestConfigCached().tests.storiesModuleEnabled &&
            !storiesRepository.isDisabledByGeo()
        ) {
            data?.let {
                val preview: Flowable<List<StoryGroupPreview>> = when (it) {
                    is SingleStoryPreviewData.User -> storiesRepository.getUserPreviews(
                        it.userId,
                        true
                    )
                }

                loadPreviewDisposable?.dispose()
                loadPreviewDisposable = preview
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe({
                        if (it.isEmpty()) {
                            updateViewStateAndPost(viewState.copy(previewVisible = false))
                        } else {
                            // Only the first group is shown. Its id becomes the click target and
                            // its unseen flag sets unread.
                            it.first().also { preview ->
                                groupId = preview.id
                                updateViewStateAndPost(
                                    viewState.copy(
                                        previewVisible = true,
                                        unread = preview.unseen
                                    )
                                )
                                if (!isPlayTicksShowed) {
                                    isPlayTicksShowed = true
                                    postViewEffect(SinglePreviewViewEffect.ShowProgressTicks(ticks = 1))
                                }
                            }
                        }
                    }, {
                        // A load error hides the preview.
                        updateViewStateAndPost(viewState.copy(previewVisible = false))
                    })
            }
        }
    }

    private fun prefetchStory(groupId: String) {
        updateViewStateAndPost(viewState.copy(progress = true))
        prefetchStoryDisposable?.dispose()
        // Success and error both call openStory, so a failed prefetch still leads to navigation.
        prefetchStoryDisposable = storiesPrefetchInteractor
            .prefetchStoryGroup(groupId, needReloadStoryGroup)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ openStory(groupId) }) { openStory(groupId) }

        // Cleared right after subscribing, so only this one prefetch asks for a reload.
        needReloadStoryGroup = false
    }

    private fun openStory(groupId: String) {
        updateViewStateAndPost(viewState.copy(progress = false))
        // Without data no route event is sent, but progress has already been cleared.
        getUserId()?.let { userId ->
            postRouteEvent(
                StoriesRouteEvent.WatchStory(
                    groupId,
                    userId,
                    view,
                    System.identityHashCode(this),
                    null,
                )
            )
        }
        // Cleared so a later navigation cannot pass a stale view.
        view = null
    }

    private fun getUserId(): String? = data?.let {
        when (it) {
            is SingleStoryPreviewData.User -> it.userId
        }
    }

    private fun postViewState() {
        viewStatePublisher.onNext(viewState)
    }

    private fun updateViewStateAndPost(newState: ViewState) {
        // An equal state is dropped. For example, a second copy(progress = false) posts nothing.
        if (newState != viewState) {
            viewState = newState
            postViewState()
        }
    }

    private fun postRouteEvent(routeEvent: StoriesRouteEvent) {
        routeEventsPublisher.onNext(routeEvent)
    }

    private fun postViewEffect(viewEffect: SinglePreviewViewEffect) {
        viewEffectsPublisher.onNext(viewEffect)
    }

    sealed class SinglePreviewViewEffect {
        data class ShowToast protected constructor(val text: String? = null) :
            SinglePreviewViewEffect()

        data class ShowProgressTicks(val ticks: Int) : SinglePreviewViewEffect()
    }

    /**
     * The defaults (hidden, read, no progress) are what is shown until the first load result
     * arrives.
     */
    data class ViewState(
        val previewVisible: Boolean = false,
        val unread: Boolean = false,
        val progress: Boolean = false,
    )
}
