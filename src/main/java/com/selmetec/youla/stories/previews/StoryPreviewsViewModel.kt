/*
 * Drives a horizontal list of story-group previews that always starts with an add-story item. The
 * view pushes UI events into accept, which changes an immutable ViewState kept in an
 * AtomicReference. The state is published on a BehaviorProcessor, one-shot effects (diffs, item
 * notifications, scrolls, toasts, bottom sheets) go out on a PublishProcessor, and navigation goes
 * through a route processor injected later. Repository updates are diffed against a state snapshot
 * and applied only if that snapshot is still current; otherwise they are merged. Tapping a preview
 * prefetches its group behind a spinner, then opens it. Tapping the add item loads settings before
 * the create flow.
 */
package com.selmetec.youla.stories.previews

import android.view.View
import androidx.annotation.CheckResult
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ErrorItem
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.stories.IStoriesPrefetchInteractor
import com.selmetec.youla.stories.IStoriesRepository
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.selmetec.youla.stories.StoriesUIEvent
import com.selmetec.youla.stories.create.CreateStoryAction
import com.selmetec.youla.stories.models.StoryGroupPreview
import com.selmetec.youla.stories.models.StoryPublishingStatus.COMPLETE
import com.selmetec.youla.stories.models.StoryPublishingStatus.UPLOADING
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.*
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.dpToPxF
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.isNullOrDisposed
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.abs
import org.reactivestreams.Processor

/**
 * Implements Consumer<UIEvent> so the view can feed its events straight into accept. Every state
 * change and effect starts from that one entry point or from one of the Rx subscriptions it
 * starts.
 */
class StoryPreviewsViewModel @Inject constructor(
        private val storiesRepository: IStoriesRepository,
        private val storiesPrefetchInteractor: IStoriesPrefetchInteractor,
        private val accountManager: YAccountManager,
        private val schedulersFactory: SchedulersFactory,
        private val resourceProvider: ResourceProvider,
        private val storiesAnalytics: StoriesAnalyticsImpl
) : ViewModel(), Consumer<UIEvent> {

    /**
     * Stays null until setRouteEventProcessor is called, and postRouteEvent uses a safe call, so
     * navigation requested before then is dropped.
     */
    private var routeEventsPublisher: Processor<RouteEvent, RouteEvent>? = null
    /**
     * Replays the last posted state to new subscribers, but it emits only when postViewState runs.
     * The state built in init therefore reaches subscribers only after the first post.
     */
    private val viewStatePublisher: BehaviorProcessor<ViewState> = BehaviorProcessor.create()
    /**
     * Effects emitted with no subscriber are lost, for example the NotifyDataSetChanged posted
     * from init.
     */
    private val viewEffectsPublisher: PublishProcessor<StoryPreviewsViewEffect> = PublishProcessor.create()

    /**
     * Group whose prefetch is running after a preview tap, or null when there is none. It keeps
     * that preview's spinner alive across reloads and lets accept ignore repeated taps on the same
     * group.
     */
    private val prefetchGroupId = AtomicReference<String?>()
    /**
     * Single source of truth for the list. loadPreviews relies on compareAndSet, which compares
     * this reference by identity, to detect edits made while a diff was being computed.
     */
    private val viewState = AtomicReference<ViewState>()

    private var prefetchStoryDisposable: Disposable? = null
    private var loadSettingsDisposable: Disposable? = null
    private var loadPreviewsDisposable: Disposable? = null
    private var cacheClearingDisposable: Disposable? = null
    /**
     * Group last reported by the stories pager or last opened. It is used to find the preview for
     * scrolling and for the return shared-element transition.
     */
    private var pagerSelectedGroupId: String? = null
    /**
     * Raised by the cache-clearing signal and consumed by the next successful preview load, which
     * then scrolls to position 0.
     */
    private var needScrollToStartOnNextUpdate = false
    /**
     * Tapped preview view, passed to WatchStory as the transition source. It is cleared after
     * opening and when the view is recycled or destroyed.
     */
    private var view: View? = null

    private var searchIdProvider: SearchIdProvider? = null

    /**
     * accept compares an incoming sheet action against these three instances with ==, so the sheet
     * must hand back the items it was given.
     */
    private val actionMakePhoto = ActionsBottomSheetItem(resourceProvider.resources, R.drawable.icon_menu_camera, R.string.take_photo)
    private val actionMakeVideo = ActionsBottomSheetItem(resourceProvider.resources, R.drawable.ic_video_on_24_gray, R.string.take_video)
    private val actionAttachFromGallery = ActionsBottomSheetItem(resourceProvider.resources, R.drawable.ic_gallery_24, R.string.choose_from_gallery)

    /**
     * -1 means no scroll position has been recorded yet; it is reset on every bind.
     */
    private var prevYPos = -1f
    /**
     * A scroll step larger than 4 dp, converted to pixels, cancels running progress.
     */
    private val SCROLL_THRESHOLD: Float =  4.dpToPxF

    private val clickDisablingDuration = 1000L

    /**
     * Before any load the list is the add item followed by four shimmer placeholders, five items
     * in total.
     */
    init {
        val items = mutableListOf<AdapterItem>(AddStoryItem(false))
        addShimmerItems(items)
        viewState.set(ViewState(items))
        postViewEffect(NotifyDataSetChanged())
    }

    fun getViewStateFlowable(): Flowable<ViewState> = viewStatePublisher

    fun getViewEffects(): Flowable<StoryPreviewsViewEffect> = viewEffectsPublisher

    fun setRouteEventProcessor(processor: Processor<RouteEvent, RouteEvent>) {
        routeEventsPublisher = processor
    }

    fun setSearchIdProvider(searchIdProvider: SearchIdProvider?) {
        this.searchIdProvider = searchIdProvider
    }

    /**
     * disposePrefetchStory also clears prefetchGroupId, so no prefetch callback can open a story
     * after the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cacheClearingDisposable?.dispose()
        loadPreviewsDisposable?.dispose()
        loadSettingsDisposable?.dispose()
        disposePrefetchStory()
    }

    /**
     * Dispatches on event type. Branches that change items always rebuild the list from the
     * current state and post both the new state and matching adapter notifications.
     */
    override fun accept(event: UIEvent) {
        when {
            event is StoriesUIEvent.Click.StoryGroupPreviewClick -> {
                val state = viewState.get()
                val pos = event.pos
                val groupId = event.groupId
                // Both a position and a group id are required; otherwise the tap is ignored.
                if (pos == null || groupId == null) return
                // Repeated taps on a group whose prefetch is still running are ignored.
                if (prefetchGroupId.get() == groupId) return
                view = event.v
                // Moves the single spinner to the tapped position, clearing any other one, before
                // the prefetch starts.
                showProgressOnPosition(state, pos)
                prefetchStory(groupId)
            }
            event is YUIEvent.Click.ActionsBottomSheetClick -> {
                val action = event.action
                when {
                    action == actionMakePhoto -> {
                        // Each creation action posts a route only for an authorised user;
                        // otherwise the click has no effect.
                        if (accountManager.isAuthorised()) {
                            postRouteEvent(RouteEvent.CreateStory(ContentSource.CAMERA))
                        }
                    }
                    action == actionMakeVideo -> {
                        if (accountManager.isAuthorised()) {
                            postRouteEvent(RouteEvent.CreateStory(ContentSource.VIDEO_CAMERA))
                        }
                    }
                    action == actionAttachFromGallery -> {
                        if (accountManager.isAuthorised()) {
                            postRouteEvent(RouteEvent.CreateStory(ContentSource.GALLERY))
                        }
                    }
                }
            }
            // Scrolling matters only while a prefetch or settings load runs. The first event just
            // records the position. Example: with prevYPos 100 and newXorY 120, a threshold of 12
            // px (4 dp at density 3) is exceeded, so progress is cancelled.
            event is YUIEvent.ScrollChanged -> {
                if (isSomethingInProgress()) {
                    if (prevYPos != -1f && abs(event.newXorY - prevYPos) > SCROLL_THRESHOLD) {
                        cancelProgress()
                    }
                    prevYPos = event.newXorY
                }
            }
            event is YUIEvent.WindowFocusChanged -> {
                // Losing window focus while something is in progress cancels it, so no story opens
                // in the background.
                if (!event.hasFocus && isSomethingInProgress()) {
                    cancelProgress()
                }
            }
            // Detaching the view while in progress cancels it for the same reason.
            event is YUIEvent.ViewDetached -> {
                if (isSomethingInProgress()) {
                    cancelProgress()
                }
            }
            event is YUIEvent.StoryPreviewsExitSharingCallback -> {
                // Maps the returning shared element onto the preview of the group the pager last
                // showed; nothing is posted if that group is not in the list.
                val indexByGroupId = getIndexByGroupId(pagerSelectedGroupId)
                if (indexByGroupId != -1) {
                    postViewEffect(MapTransitionViewInPosition(indexByGroupId, event.names, event.sharedElements))
                }
            }
            // The pager reports the group it shows. The list scrolls to that group and hides its
            // preview, which restores any preview hidden earlier.
            event is YUIEvent.StoriesPagerSelectedGroupIdChanged -> {
                pagerSelectedGroupId = event.groupId
                val indexByGroupId = getIndexByGroupId(pagerSelectedGroupId)
                if (indexByGroupId != -1) {
                    // index 1 is the first preview: scroll to the very start instead
                    postViewEffect(ScrollToPosition(
                            if (indexByGroupId == 1) 0 else indexByGroupId
                    ))

                    pagerSelectedGroupId?.let { idNonNull ->
                        hidePreviewForGroupId(idNonNull)
                    }
                }
            }
            // Resets scroll tracking and the error item, restarts both repository subscriptions,
            // then starts creation if the screen asked for it.
            event is YUIEvent.StoryPreviewsBind -> {
                prevYPos = -1f
                removeErrorItemAndAddShimmerIfNeeded()
                subscribeToCacheClearing()
                loadPreviews()
                handleNeedOpenCreateStoryChanged(event.needOpenCreation)
            }
            event is YUIEvent.StoryNeedOpenCreationChanged -> {
                handleNeedOpenCreateStoryChanged(event.needOpenCreation)
            }
            event is YUIEvent.Base -> {
                when (event.id) {
                    // When the view goes away, the view reference, progress and preview loading
                    // are dropped. The cache-clearing subscription stays until the next bind or
                    // onCleared.
                    YUIEvent.RECYCLED,
                    YUIEvent.DESTROY,
                    YUIEvent.FAILED_TO_RECYCLE -> {
                        view = null
                        cancelProgress()
                        loadPreviewsDisposable?.dispose()
                    }
                    // Swaps the error item for shimmers, then restarts the failed preview stream.
                    YUIEvent.RETRY -> {
                        removeErrorItemAndAddShimmerIfNeeded()
                        loadPreviews()
                    }
                    YUIEvent.RESUME -> {
                        showHidedPreviewAndAnimate()
                    }
                    YUIEvent.ADD_STORY_CLICK -> {
                        // Ignored while a settings load is already running, so a double tap cannot
                        // start two create flows.
                        if (!loadSettingsDisposable.isNullOrDisposed()) return
                        storiesAnalytics.clickAddStoryItem(searchIdProvider?.getSearchId())
                        val state = viewState.get()
                        if (accountManager.isAuthorised()) {
                            showProgressOnPosition(state, 0)//0 pos is always + add
                            loadSettingsAndStartCreateFlow()
                        } else {
                            // Unauthorised users are sent to login carrying a CreateStoryAction.
                            postRouteEvent(RouteEvent.Login(CreateStoryAction()))
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces any previous preview subscription. onBackpressureLatest keeps only the newest list
     * when diffing falls behind, and map builds the items and diff against the current state
     * snapshot.
     */
    private fun loadPreviews() {
        loadPreviewsDisposable?.dispose()
        loadPreviewsDisposable = storiesRepository.getFeedPreviews(false)
                .onBackpressureLatest()
                .map { calculateDiff(it) }
                .transform(schedulersFactory)
                .subscribe(
                        {
                            // state is unchanged since the diff was calculated -> apply the diff
                            if (viewState.compareAndSet(it.state, it.state.copy(it.items))) {
                                postViewState()
                                postViewEffect(ApplyDiffResult(it.diff))
                            } else { // state changed meanwhile -> merge local and remote items
                                val currState = viewState.get()
                                // The computed diff no longer matches the list, so the fresh
                                // remote items are merged onto the current local flags and the
                                // adapter gets a full refresh.
                                updateViewStateAndPost(currState.copy(mergeRemoteAndLocalItems(
                                        currState.data,
                                        it.items
                                )))
                                postViewEffect(NotifyDataSetChanged())
                            }
                            // Checked only after a successful load, so a cache clear scrolls to
                            // the start once fresh data has been applied.
                            if (needScrollToStartOnNextUpdate) {
                                needScrollToStartOnNextUpdate = false
                                postViewEffect(ScrollToPosition(0))
                            }
                        }, {
                    // On failure the stream ends and the list collapses to the first item plus one
                    // ErrorItem. For example, [add, g1, g2] becomes [add, error], and RETRY or the
                    // next bind starts loading again.
                    val state = viewState.get()
                    val items: MutableList<AdapterItem> = mutableListOf()
                    state.data.firstOrNull()?.let {
                        /*
                    first item <~> add item - must never be lost
                     */
                        items.add(it)
                    }
                    items.add(ErrorItem(-1, -1, -1, -1))
                    updateViewStateAndPost(state.copy(items))
                    postViewEffect(NotifyDataSetChanged())
                })
    }

    /**
     * Replaces any previous subscription. Any emission flags a scroll to start for the next load,
     * and errors are ignored.
     */
    private fun subscribeToCacheClearing() {
        cacheClearingDisposable?.dispose()
        cacheClearingDisposable = storiesRepository.getCacheClearing()
                .transform(schedulersFactory)
                .subscribe({
                    needScrollToStartOnNextUpdate = true
                }, {})
    }

    /**
     * Synchronized so concurrent diff runs do not interleave their reads of viewState and
     * prefetchGroupId. It returns the new items, the diff and the exact snapshot it diffed
     * against.
     */
    @Synchronized
    private fun calculateDiff(nextList: List<StoryGroupPreview>): PreviewsChangeData {
        val state = viewState.get()

        // Capacity of one more than the remote list leaves room for the add item carried over at
        // index 0.
        val items: MutableList<AdapterItem> = ArrayList(nextList.size + 1)
        state.data.firstOrNull()?.let {
            /*
            first item <~> add item - must never be lost
             */
            items.add(it)
        }
        // The preview hidden during an open story stays hidden after a reload because its id is
        // carried into the new items.
        val hiddenPreviewItem = state.data
                .firstOrNull { it is StoryPreviewAdapterItem && !it.previewVisible }
                ?.let { it as StoryPreviewAdapterItem }

        var progressWasSet = false
        val forPrefetchItemId = hiddenPreviewItem?.storyGroupPreview?.id
        val inPrefetchGroupId = prefetchGroupId.get()

        // Example: with g2 prefetching, g3 hidden and remote [g1 UPLOADING, g2, g3], g1 and g2 get
        // spinners, and g3 is built with previewVisible false.
        nextList.forEach {
            val wasFound = (it.id == inPrefetchGroupId)

            val previewVisible = (it.id != forPrefetchItemId)
            // A missing publishing status is treated as COMPLETE for the error check.
            val itemInError = (it.publishingStatus ?: COMPLETE).hasError()
            val isInProgress = (wasFound || it.publishingStatus == UPLOADING)

            items.add(StoryPreviewAdapterItem(it, isInProgress, itemInError, previewVisible))
            if (wasFound) progressWasSet = true
        }

        // If the prefetched group no longer appears in the list, its prefetch is cancelled and the
        // story does not open.
        if (!progressWasSet) disposePrefetchStory()

        val result = DiffUtil.calculateDiff(StoryPreviewsDiffCallback(state.data, items))

        return PreviewsChangeData(
                items = items,
                diff = result,
                state = state
        )
    }

    /**
     * Starts from the remote list and puts the local first item back at index 0 when the remote
     * list is non-empty. It then re-applies the prefetch spinner and the hidden flag by group id,
     * keeping remote positions.
     */
    private fun mergeRemoteAndLocalItems(
            localItems: List<AdapterItem>,
            remoteItems: List<AdapterItem>
    ): List<AdapterItem> {
        val mergedItems = remoteItems.toMutableList()

        localItems.firstOrNull()?.let { firstItem ->
            if (mergedItems.isNotEmpty()) {
                mergedItems[0] = firstItem
            }
        }
        val hiddenPreviewItem = localItems
                .firstOrNull { it is StoryPreviewAdapterItem && !it.previewVisible }
                ?.let { it as StoryPreviewAdapterItem }
        val forPrefetchItemId = hiddenPreviewItem?.storyGroupPreview?.id
        val inPrefetchGroupId = prefetchGroupId.get()

        remoteItems.forEachIndexed { index, mappedRemoteItem ->
            if (mappedRemoteItem is StoryPreviewAdapterItem) {
                val wasFound = (mappedRemoteItem.storyGroupPreview.id == inPrefetchGroupId)
                val previewVisible = (mappedRemoteItem.storyGroupPreview.id != forPrefetchItemId)
                // Only items needing an override are rebuilt; every other remote item is taken
                // as-is.
                if (wasFound || !previewVisible) {
                    mergedItems[index] = StoryPreviewAdapterItem(
                            mappedRemoteItem.storyGroupPreview,
                            (wasFound || (mappedRemoteItem.storyGroupPreview.publishingStatus == UPLOADING)),
                            mappedRemoteItem.inError,
                            previewVisible
                    )
                }
            }
        }

        return mergedItems
    }

    /**
     * Data-class equality compares list contents, so an edit that changes nothing neither stores
     * nor emits a state.
     */
    private fun updateViewStateAndPost(newState: ViewState) {
        if (newState == viewState.get()) return

        viewState.set(newState)
        postViewState()
    }

    /**
     * Emits whatever state is current, even if it was posted before.
     * removeErrorItemAndAddShimmerIfNeeded relies on this to push state to a freshly bound view.
     */
    private fun postViewState() {
        viewStatePublisher.onNext(viewState.get())
    }

    /**
     * Each navigation first blocks clicks for clickDisablingDuration (1000 ms), so a second tap
     * cannot fire another route.
     */
    private fun postRouteEvent(routeEvent: RouteEvent) {
        // disable clicks for navigation
        postViewEffect(DisableClickForMills(clickDisablingDuration))

        routeEventsPublisher?.onNext(routeEvent)
    }

    private fun postViewEffect(viewEffect: StoryPreviewsViewEffect) {
        viewEffectsPublisher.onNext(viewEffect)
    }

    /**
     * The in-progress index is found before disposePrefetchStory clears prefetchGroupId, because
     * the lookup matches on that id. Both jobs are disposed even when no item shows a spinner.
     */
    private fun cancelProgress() {
        val state = viewState.get()
        val newData =  state.data.toMutableList()
        val inPrefetchGroupId = prefetchGroupId.get()
        val posInProgress = newData.indexOfFirst {
            isItemInProgress(it, inPrefetchGroupId)
        }
        loadSettingsDisposable?.dispose()
        disposePrefetchStory()

        if (posInProgress != -1) {
            // HideProgressNow goes out before the state update, so the view can drop the spinner
            // at once rather than on rebind.
            postViewEffect(HideProgressNow(posInProgress))
            changeProgressStatus(newData, posInProgress, false)
            updateViewStateAndPost(state.copy(newData))
            postViewEffect(NotifyItemChanged(posInProgress))
        }
    }

    /**
     * Returns the first matching index, or -1 for a null or unknown id.
     */
    private fun getIndexByGroupId(groupId: String?): Int {
        return viewState.get().data.indexOfFirst {
            it is StoryPreviewAdapterItem && it.storyGroupPreview.id == groupId
        }
    }

    /**
     * At most one preview is hidden at a time. Example: with g3 hidden, hiding g5 hides g5 and
     * makes g3 visible again. If the group to hide is already the hidden one, it stays hidden.
     */
    private fun hidePreviewForGroupId(groupId: String) {
        val state = viewState.get()
        val hidePos = state.data.indexOfFirst {
            it is StoryPreviewAdapterItem && it.storyGroupPreview.id == groupId
        }
        val showPos = state.data.indexOfFirst { it is StoryPreviewAdapterItem && !it.previewVisible }

        if (hidePos != -1 || showPos != -1) {
            val newData = state.data.toMutableList()
            if (hidePos != -1) {
                var adapterItem = state.data[hidePos] as StoryPreviewAdapterItem
                adapterItem = adapterItem.copy(previewVisible = false)
                newData[hidePos] = adapterItem
            }

            if (showPos != -1 && showPos != hidePos) {
                var adapterItem = state.data[showPos] as StoryPreviewAdapterItem
                adapterItem = adapterItem.copy(previewVisible = true)
                newData[showPos] = adapterItem
            }

            updateViewStateAndPost(state.copy(newData))
            if (hidePos != -1) postViewEffect(NotifyItemChanged(hidePos))
            if (showPos != -1) postViewEffect(NotifyItemChanged(showPos))
        }
    }

    /**
     * If an error item is present, it is removed. A remainder of fewer than two items gets four
     * shimmers, so [add, error] becomes [add, s, s, s, s]. Without an error, the current state is
     * simply re-posted.
     */
    private fun removeErrorItemAndAddShimmerIfNeeded() {
        val state = viewState.get()
        val errorItemIndex = state.data.indexOfFirst { it is ErrorItem }
        if (errorItemIndex != -1) {
            val mutableListWithoutError = state.data.filterNot { it is ErrorItem }.toMutableList()
            if (mutableListWithoutError.size < 2) addShimmerItems(mutableListWithoutError)
            updateViewStateAndPost(state.copy(mutableListWithoutError))//enable shimmering
            postViewEffect(NotifyDataSetChanged())
        } else {
            postViewState()
        }
    }

    /**
     * The animation effect is posted before the flag flips, so the view can animate the preview
     * into place before the item rebinds.
     */
    private fun showHidedPreviewAndAnimate() {
        val state = viewState.get()
        val posToHide = state.data.indexOfFirst { it is StoryPreviewAdapterItem && !it.previewVisible }
        if (posToHide != -1) {
            postViewEffect(ShowPreviewAnimated(posToHide))
            val newData = state.data.toMutableList()
            var adapterItem = state.data[posToHide] as StoryPreviewAdapterItem
            adapterItem = adapterItem.copy(previewVisible = true)
            newData[posToHide] = adapterItem
            updateViewStateAndPost(state.copy(newData))

            postViewEffect(NotifyItemChanged(posToHide))
        }
    }

    /**
     * Keeps a single spinner: any item already in progress is cleared first, which also disposes
     * its job. isItemInProgress skips uploading previews, so upload spinners are untouched.
     */
    private fun showProgressOnPosition(viewState: ViewState, pos: Int) {
        val newData = viewState.data.toMutableList()
        val inPrefetchGroupId = prefetchGroupId.get()
        val alreadyInProgressIndex = newData.indexOfFirst { isItemInProgress(it, inPrefetchGroupId) }
        if (alreadyInProgressIndex != -1) {
            changeProgressStatus(newData, alreadyInProgressIndex, false)
        }
        changeProgressStatus(newData, pos, true)
        updateViewStateAndPost(viewState.copy(newData))

        if (alreadyInProgressIndex != -1) {
            postViewEffect(NotifyItemChanged(alreadyInProgressIndex))
        }
        postViewEffect(NotifyItemChanged(pos))
    }

    /**
     * Success and failure both open the story; a failed prefetch only means the group was not
     * preloaded. prefetchGroupId is cleared before openStory so cancelProgress there matches any
     * remaining spinner.
     */
    private fun prefetchStory(groupId: String) {
        disposePrefetchStory()
        prefetchGroupId.set(groupId)
        prefetchStoryDisposable = storiesPrefetchInteractor.prefetchStoryGroup(groupId)
                .transform(schedulersFactory)
                .subscribe({
                    prefetchGroupId.set(null)
                    openStory(groupId)
                }, {
                    prefetchGroupId.set(null)
                    openStory(groupId)
                })
    }

    /**
     * Clears the spinner and finds the index before posting the route. SetSharedElementCallback
     * precedes WatchStory, which carries this model's identity hash. The list then scrolls to the
     * preview and hides it for the transition.
     */
    private fun openStory(groupId: String) {
        pagerSelectedGroupId = groupId
        cancelProgress()
        val indexByGroupId = getIndexByGroupId(pagerSelectedGroupId)
        postViewEffect(SetSharedElementCallback())
        postRouteEvent(RouteEvent.WatchStory(
                groupId,
                view,
                System.identityHashCode(this),
                searchIdProvider?.getSearchId(),
                indexByGroupId
        ))

        if (indexByGroupId != -1) {
            postViewEffect(ScrollToPosition(indexByGroupId))
        }
        hidePreviewForGroupId(groupId)
        view = null
    }

    /**
     * The same placeholder instance is added four times.
     */
    private fun addShimmerItems(items: MutableList<AdapterItem>) {
        val shimmerItem = PreviewsDummyItem()
        items.add(shimmerItem)
        items.add(shimmerItem)
        items.add(shimmerItem)
        items.add(shimmerItem)
    }

    /**
     * True while either a story prefetch or a settings load has a live subscription.
     */
    private fun isSomethingInProgress(): Boolean {
        return !prefetchStoryDisposable.isNullOrDisposed() || !loadSettingsDisposable.isNullOrDisposed()
    }

    /**
     * Acts only when creation is requested and the list has a first item, which is always the add
     * item at position 0.
     */
    private fun handleNeedOpenCreateStoryChanged(
            needOpenCreation: Boolean
    ) {
        if (needOpenCreation) {
            val state = viewState.get()
            if (state.data.firstOrNull() != null) {
                showProgressOnPosition(state, 0)
                loadSettingsAndStartCreateFlow()
            }
        }
    }

    /**
     * The onboarding group is prefetched with blockingGet inside doOnSuccess. The subscriber sees
     * settings only after that finishes, and a throw there takes the error path. Purchased users
     * get the sheet, with video only when enabled; others are sent to payment.
     */
    private fun loadSettingsAndStartCreateFlow() {
        loadSettingsDisposable?.dispose()
        loadSettingsDisposable = storiesRepository
                .loadStoriesSettings()
                .doOnSuccess { settings ->
                    storiesPrefetchInteractor.prefetchStoryGroup(settings.onboarding.id).blockingGet()
                }
                .doOnSuccess { settings ->
                    storiesPrefetchInteractor.prefetchStoryGroup(settings.onboarding.id).blockingGet()
                }
                .transform(schedulersFactory)
                .subscribe({ settings ->
                    cancelProgress()

                    if (settings.purchased) {
                        postViewEffect(ShowActionsBottomSheet(
                                null,
                                null,
                                if (storiesRepository.isVideoStoryUploadEnabled()) {
                                    listOf(actionMakePhoto, actionMakeVideo, actionAttachFromGallery)
                                } else {
                                    listOf(actionMakePhoto, actionAttachFromGallery)
                                }))
                    } else {
                        postRouteEvent(RouteEvent.PayForStories(searchIdProvider?.getSearchId()))
                    }
                }, {
                    cancelProgress()
                    postViewEffect(ShowToast(it.getMessageType(resourceProvider)))
                })
    }

    /**
     * A preview counts as in progress only if its flag is set, it matches the prefetch group (or
     * none is running), and it is not uploading. Example: an UPLOADING g1 with inProgress true
     * returns false.
     */
    @CheckResult
    private fun isItemInProgress(
            item: AdapterItem,
            prefetchGroupId: String?
    ): Boolean {
        return when (item) {
            is StoryPreviewAdapterItem -> item.inProgress
                    && (prefetchGroupId == null || item.storyGroupPreview.id == prefetchGroupId)
                    && (item.storyGroupPreview.publishingStatus != UPLOADING)
            is AddStoryItem -> item.inProgress
            else -> false
        }
    }

    /**
     * Clearing a flag also stops the job behind it: the prefetch for a preview, the settings load
     * for the add item. Other item types are left unchanged.
     */
    private fun changeProgressStatus(items: MutableList<AdapterItem>, index: Int, inProgress: Boolean) {
        val item = items[index]
        when (item) {
            is StoryPreviewAdapterItem -> {
                items[index] = item.copy(inProgress = inProgress)
                if (!inProgress) {
                    disposePrefetchStory()
                }
            }
            is AddStoryItem -> {
                items[index] = item.copy(inProgress = inProgress)
                if (!inProgress) {
                    loadSettingsDisposable?.dispose()
                }
            }
        }
    }

    /**
     * Also resets prefetchGroupId, so a later tap on the same group is accepted again.
     */
    private fun disposePrefetchStory() {
        prefetchStoryDisposable?.dispose()
        prefetchGroupId.set(null)
    }

    /**
     * Equality compares list contents, which lets updateViewStateAndPost skip no-op edits.
     */
    data class ViewState(val data: List<AdapterItem> = emptyList())

    /**
     * The snapshot lets the subscriber check with compareAndSet that the diff still applies.
     */
    data class PreviewsChangeData(val items: List<AdapterItem>, val diff: DiffUtil.DiffResult, val state: ViewState)

    sealed class StoryPreviewsViewEffect {
        data class ApplyDiffResult(val diff: DiffUtil.DiffResult) : StoryPreviewsViewEffect()
        data class NotifyItemChanged(val pos: Int) : StoryPreviewsViewEffect()
        data class MapTransitionViewInPosition(val pos: Int, val names: List<String>?, val sharedElements: Map<String, View>?) : StoryPreviewsViewEffect()
        data class ScrollToPosition(val pos: Int) : StoryPreviewsViewEffect()
        data class HideProgressNow(val pos: Int) : StoryPreviewsViewEffect()
        data class ShowToast(val text: String) : StoryPreviewsViewEffect()
        data class ShowPreviewAnimated(val pos: Int) : StoryPreviewsViewEffect()
        /**
         * These three plain classes compare by identity, so two instances are never equal.
         */
        class DisableClickForMills(val mills: Long) : StoryPreviewsViewEffect()
        class SetSharedElementCallback : StoryPreviewsViewEffect()
        class NotifyDataSetChanged : StoryPreviewsViewEffect()
        /**
         * Equality and hash code depend only on pos, and the hash is pos itself.
         */
        class NotifyInserted protected constructor() : StoryPreviewsViewEffect() {
            var pos = 0; private set
            override fun equals(other: Any?): Boolean {
                if (other == null) return false
                if (this === other) return true
                if (other.javaClass != this.javaClass) return false
                val newThat = other as NotifyInserted?
                return pos == newThat?.pos
            }

            override fun hashCode(): Int {
                return pos
            }

            override fun toString(): String {
                return "NotifyInserted(pos=$pos)"
            }
        }

        /**
         * Equality and hash code depend only on pos, as in NotifyInserted.
         */
        class NotifyItemRemoved protected constructor() : StoryPreviewsViewEffect() {
            var pos = 0; private set
            override fun equals(other: Any?): Boolean {
                if (other == null) return false
                if (this === other) return true
                if (other.javaClass != this.javaClass) return false
                val newThat = other as NotifyItemRemoved?
                return pos == newThat?.pos
            }

            override fun hashCode(): Int {
                return pos
            }

            override fun toString(): String {
                return "NotifyItemRemoved(pos=$pos)"
            }
        }

        class ShowActionsBottomSheet(val title: String?, val description: String?, val list: List<ActionsBottomSheetItem>) : StoryPreviewsViewEffect()
        /**
         * Equality needs both position and ticks to match. The hash is 31 * position + ticks, so
         * position 2 with ticks 5 gives 67.
         */
        class ShowProgressTicks protected constructor() : StoryPreviewsViewEffect() {
            var position = 0; private set
            var ticks = 0; private set
            override fun equals(other: Any?): Boolean {
                if (other == null) return false
                if (this === other) return true
                if (other.javaClass != this.javaClass) return false
                val newThat = other as ShowProgressTicks?
                return position == newThat?.position && ticks == newThat.ticks
            }

            override fun hashCode(): Int {
                var result = position
                result = 31 * result + ticks
                return result
            }

            override fun toString(): String {
                return "ShowProgressTicks(position=$position, ticks=$ticks)"
            }
        }
    }
}
