/*
 * Drives a paged viewer of story groups: UI events come in through accept, group previews are
 * loaded from the repository by source type, and results go out as view state, one-off view
 * effects and route events on three processors. Each non-empty load replaces storyGroupPreviews,
 * and the state's data holds the same ids in pager order. groupId follows the selected group, so
 * every reload can put the pager back on it. The other handlers read the fields that
 * StoriesActivityCreated sets, and onlyUnseen plus emittedIds keep a shrinking unseen list stable
 * while the viewer is open.
 */
package com.selmetec.youla.stories.watch.grouppager

import androidx.lifecycle.ViewModel
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.StoriesSourceType
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.stories.IStoriesRepository
import com.selmetec.youla.stories.StoriesAnalytics
import com.selmetec.youla.stories.models.StoryGroupPreview
import com.selmetec.youla.stories.watch.grouppager.models.StoriesViewEffect
import com.selmetec.youla.stories.watch.grouppager.models.StoriesViewState
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

/**
 * Implementing Consumer<UIEvent> lets the view pass this object straight to an Rx stream of UI
 * events.
 */
class StoriesViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val storiesRepository: IStoriesRepository,
    private val resourceProvider: ResourceProvider,
    private val storiesAnalytics: StoriesAnalytics,
    private val accountManager: AuthStatusProvider
) : ViewModel(), Consumer<UIEvent> {

    /**
     * Kept so each new load can dispose of the previous subscription, and so onCleared can end the
     * last one.
     */
    private var previewsUpdatesDisposable: Disposable? = null

    /**
     * Id of the group on screen; after each emission it is looked up to choose the pager position,
     * and it is what SaveState writes into the bundle.
     */
    private var groupId: String? = null
    private var userId: String? = null
    private var searchId: String? = null
    private var storiesSourceType = StoriesSourceType.FEED
    /**
     * Last non-empty preview list, indexed by pager position; the paging handlers index into it
     * directly.
     */
    private val storyGroupPreviews = mutableListOf<StoryGroupPreview>()

    /**
     * PublishProcessor does not replay, so a subscriber attached late misses states posted before
     * it subscribed.
     */
    private val viewStatePublisher = PublishProcessor.create<StoriesViewState>()
    private val viewEffectsPublisher = PublishProcessor.create<StoriesViewEffect>()
    private val routeEventsPublisher = PublishProcessor.create<YRouteEvent>()

    /**
     * Last posted state; updateViewStateAndPost compares new states against it.
     */
    private var viewState = StoriesViewState()

    /**
     * Null until the first emission decides it, and it is never reset, so later reloads keep the
     * same mode; the value is written inside map on the work scheduler.
     */
    @Volatile
    private var onlyUnseen: Boolean? = null//если тру тогда слушаем только онли ансин

    /**
     * Ids already shown in only-unseen mode; null until the first emission fills it.
     */
    @Volatile
    private var emittedIds: MutableSet<String>? = null

    val viewStateFlowable: Flowable<StoriesViewState> get() = viewStatePublisher

    val viewEffects: Flowable<StoriesViewEffect> get() = viewEffectsPublisher

    val routeEvent: Flowable<YRouteEvent> get() = routeEventsPublisher

    override fun onCleared() {
        super.onCleared()
        previewsUpdatesDisposable?.dispose()
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is YUIEvent.StoriesActivityCreated -> {
                // Without a group or source type nothing can be loaded, so the screen closes.
                if (event.groupId == null || event.storiesSourceType == null) {
                    postRouteEvent(RouteEvent.Close())
                    return
                }
                // Later creations keep the stored values, so a group picked by paging survives
                // recreation.
                if (groupId == null) {//первчное создание
                    groupId = event.groupId
                    storiesSourceType = event.storiesSourceType
                    userId = event.userId
                    searchId = event.searchId
                }

                //-2 - появление без анимации перехода
                if (!event.startWithTransition
                    && viewState.appearWithTransitionPos != -2
                ) {
                    // -2 stops a reload from setting a transition position; the guard skips
                    // building a copy when the state already holds it.
                    updateViewStateAndPost(
                        viewState.copy(
                            appearWithTransitionPos = -2
                        )
                    )
                }

                // Passes the event's userId and source type, not the stored fields.
                loadPreviews(event.userId, event.storiesSourceType)
            }

            is YUIEvent.StoriesPageChanged -> {
                groupId = event.groupId
                // The state is changed without posting, because the pager has already moved; later
                // comparisons in updateViewStateAndPost start from this position.
                viewState = viewState.copy(selectedPosition = event.pos)
                postViewEffect(
                    StoriesViewEffect.sendPageChangedBroadcast(storyGroupPreviews[event.pos].id)
                )
            }

            is YUIEvent.SaveState -> {
                // Lets the recreated screen send the current group back in StoriesActivityCreated.
                event.bundle.putString(YIntent.ExtraKeys.STORY_GROUP_ID, groupId)
            }

            is YUIEvent.StoryPlayingStarted -> {
                when (storiesSourceType) {
                    StoriesSourceType.FEED, StoriesSourceType.ONBOARDING -> {

                        // -1 when the group is not in the loaded list.
                        val groupLinearPosition = storyGroupPreviews.indexOfFirst {
                            it.id == event.groupId
                        }
                        storiesAnalytics.storyStartPlayingOnFeedOrOnboarding(
                            event.storyId,
                            event.groupId,
                            searchId,
                            groupLinearPosition,
                            event.order,
                            event.ownerId,
                            event.productId
                        )
                    }

                    StoriesSourceType.USER -> {
                        // Plays on a user source are reported as the viewer's own profile or
                        // another user's profile.
                        if (accountManager.isCurrentUser(event.ownerId)) {
                            storiesAnalytics.storyStartPlayingOnMyProfile(
                                event.storyId,
                                event.groupId,
                                event.order,
                                event.productId
                            )
                        } else {
                            storiesAnalytics.storyStartPlayingOnAlienProfile(
                                event.storyId,
                                event.groupId,
                                event.order,
                                event.ownerId,
                                event.productId
                            )
                        }

                    }
                }
            }

            is YUIEvent.Base -> {
                when (event.id) {
                    YUIEvent.RETRY -> loadPreviews(userId, storiesSourceType)
                    YUIEvent.CLOSE -> postRouteEvent(RouteEvent.Close())
                    YUIEvent.NEXT_STORY_GROUP -> {
                        // Example: with 3 groups and selectedPosition 2, 2 < 3 - 1 is false, so
                        // the screen closes instead of moving.
                        if (viewState.selectedPosition < (viewState.data?.size ?: 0) - 1) {
                            //если мы находимся не в последней группе
                            val position = viewState.selectedPosition + 1
                            updateViewStateAndPost(viewState.copy(selectedPosition = position))
                        } else {
                            postRouteEvent(RouteEvent.Close())
                        }
                        // Read after the update, so on the last group groupId stays on that group
                        // while the close is routed.
                        groupId = storyGroupPreviews[viewState.selectedPosition].id
                    }
                    YUIEvent.PREV_STORY_GROUP -> {
                        if (viewState.selectedPosition > 0) {//если не первая группа
                            val position = viewState.selectedPosition - 1
                            updateViewStateAndPost(viewState.copy(selectedPosition = position))
                        } else {
                            // On the first group there is nothing to go back to, so the current
                            // group's progress is restarted.
                            postViewEffect(
                                StoriesViewEffect.postUIeventToCurrentGroup(YUIEvent.Base(YUIEvent.STORY_RESET_PROGRESS))
                            )
                        }

                        groupId = storyGroupPreviews[viewState.selectedPosition].id
                    }
                    // Once the transition is done, -2 keeps later reloads from asking for it
                    // again, and the event is passed on to the current group.
                    YUIEvent.TRANSITION_END -> {
                        updateViewStateAndPost(
                            viewState.copy(
                                appearWithTransitionPos = -2
                            )
                        )
                        postViewEffect(StoriesViewEffect.postUIeventToCurrentGroup(event))
                    }

                }
            }
        }
    }

    private fun loadPreviews(userId: String?, storiesSourceType: StoriesSourceType) {


        val previewsObservable = when (storiesSourceType) {
            StoriesSourceType.FEED -> storiesRepository.getFeedPreviews(false)
            // A user source needs a non-null userId; !! throws otherwise.
            StoriesSourceType.USER -> storiesRepository.getUserPreviews(userId!!, false)
            StoriesSourceType.ONBOARDING -> storiesRepository.getOnboadrdingPreviews()
        }

        // Clears any earlier error so a retry shows loading instead of the old message.
        updateViewStateAndPost(
            viewState.copy(isLoading = true, errorMessage = null)
        )

        // Ends the previous load so two streams cannot both write storyGroupPreviews.
        previewsUpdatesDisposable?.dispose()
        previewsUpdatesDisposable = previewsObservable
            .map { previews ->
                if (onlyUnseen == null) {
                    // The mode follows the group that was opened: if it is unseen, only unseen
                    // groups are shown; if that group is missing, all groups are shown.
                    onlyUnseen = previews.find { it.id == groupId }?.let {
                        it.unseen
                    } ?: false//если нет группы начнем не с онли енсин
                }

                if (onlyUnseen == true) {
                    //если ни разу не присылали то эмитим первый раз строго все анвиссное
                    if (emittedIds == null) {
                        // On the first emission only unseen groups are kept, and their ids are
                        // stored.
                        val unseen: MutableList<StoryGroupPreview> = mutableListOf()
                        for (preview in previews) {
                            if (preview.unseen) {
                                unseen.add(preview)
                            }
                        }
                        emittedIds = unseen.map { it.id }.toHashSet()
                        unseen
                    } else {
                        // Groups already shown stay even after they are seen, and newly unseen
                        // ones join them in repository order. Example: first A and B unseen gives
                        // {A,B}; later A seen and C unseen gives A, B, C.
                        val filteredPreviews: MutableList<StoryGroupPreview> = mutableListOf()
                        for (preview in previews) {
                            if (preview.unseen) {
                                emittedIds?.add(preview.id)
                            }

                            // Elvis binds tighter than ||, so this reads (contains ?: false) ||
                            // unseen.
                            val shouldInsert =
                                emittedIds?.contains(preview.id) ?: false || preview.unseen
                            if (shouldInsert) {
                                filteredPreviews.add(preview)
                            }
                        }
                        filteredPreviews
                    }
                } else {//не онли анвиссное = значит показываем всегда всю сводку
                    previews
                }
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ storyGroupPreviewsList ->
                if (storyGroupPreviewsList.isNotEmpty()) {

                    // Replaced only for non-empty results, so page indexes always match the latest
                    // list.
                    storyGroupPreviews.clear()
                    storyGroupPreviews.addAll(storyGroupPreviewsList)

                    var newPagerSelectedPosition =
                        storyGroupPreviews.indexOfFirst { it.id == groupId }
                    // If the current group has gone, the current position is kept when still in
                    // range, else the last one. Example: position 4 with 3 groups gives 2.
                    if (newPagerSelectedPosition == -1) {
                        newPagerSelectedPosition = if (viewState.selectedPosition >= 0 &&
                            viewState.selectedPosition < storyGroupPreviews.size
                        )
                            viewState.selectedPosition
                        else
                            storyGroupPreviews.lastIndex

                        // A broadcast is sent only when a group had been selected, because the
                        // page on screen has changed.
                        if (groupId != null) {
                            postViewEffect(
                                StoriesViewEffect.sendPageChangedBroadcast(storyGroupPreviews[newPagerSelectedPosition].id)
                            )
                        }
                        groupId = storyGroupPreviewsList[newPagerSelectedPosition].id
                    }

                    // A position of -2 is kept; otherwise the transition is set to play on the
                    // newly selected page.
                    updateViewStateAndPost(
                        viewState.run {
                            this.copy(
                                isLoading = false,
                                data = storyGroupPreviewsList.map { it.id },
                                selectedPosition = newPagerSelectedPosition,
                                errorMessage = null,
                                appearWithTransitionPos = when (viewState.appearWithTransitionPos) {
                                    -2 -> viewState.appearWithTransitionPos
                                    else -> newPagerSelectedPosition
                                }
                            )
                        })
                } else {
                    // An empty list leaves nothing to show, so the screen closes.
                    postRouteEvent(RouteEvent.Close())
                }
            }, {
                // An error ends this subscription; the list is kept and RETRY starts a new load.
                updateViewStateAndPost(
                    viewState.copy(
                        isLoading = false,
                        errorMessage = it.getMessageType(resourceProvider)
                    )
                )
            })
    }

    private fun updateViewStateAndPost(newState: StoriesViewState) {
        // Equal states are dropped, so observers see each distinct state once.
        if (newState != viewState) {
            viewState = newState
            viewStatePublisher.onNext(newState)
        }
    }

    /**
     * Effects are not deduplicated; each call emits one item.
     */
    private fun postViewEffect(viewEffect: StoriesViewEffect) {
        viewEffectsPublisher.onNext(viewEffect)
    }

    /**
     * Route events are always emitted, even when a close has already been posted.
     */
    private fun postRouteEvent(routeEvent: RouteEvent) {
        routeEventsPublisher.onNext(routeEvent)
    }
}
