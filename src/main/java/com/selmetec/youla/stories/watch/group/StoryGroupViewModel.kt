/*
 * Drives a story-group viewer. The view sends UI events into accept, and each event is folded into
 * an immutable StoryGroupViewState, which is published only when it changes. One-shot effects and
 * navigation go out on two other processors. A group loaded from the stories repository sets the
 * selected story. That story's publishing status, support flag, blocked flag and per-story
 * content-load state then decide the loading, error and retry texts. Whether content may play and
 * whether the interface is shown are recomputed from a set of flags (pause, focus, visibility,
 * scroll, transition, held finger, modal work) after each event that changes one of them.
 */
package com.selmetec.youla.stories.watch.group

import androidx.lifecycle.ViewModel
import com.selmetec.youla.R
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.actions.localUserActionBuilderFromId
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.interactor.SubscribeInteractor
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.SubscribeResult
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.stories.IStoriesRepository
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.selmetec.youla.stories.StoriesUploader
import com.selmetec.youla.stories.StoryGroupNotExistException
import com.selmetec.youla.stories.content.StoryContentLoadingException
import com.selmetec.youla.stories.models.Story
import com.selmetec.youla.stories.models.StoryAttach
import com.selmetec.youla.stories.models.StoryGroupOwner
import com.selmetec.youla.stories.models.StoryPublishingStatus
import com.selmetec.youla.stories.watch.group.models.StoryGroupContentData
import com.selmetec.youla.stories.watch.group.models.StoryGroupViewEffect
import com.selmetec.youla.stories.watch.group.models.StoryGroupViewState
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONObject

/**
 * Implements Consumer so the view can push every UIEvent into accept; the three Flowables below
 * are the only outputs. Fields are plain vars with no synchronization, and every Rx callback here
 * is observed on schedulersFactory.main before touching them.
 */
class StoryGroupViewModel @Inject constructor(
        private val schedulersFactory: SchedulersFactory,
        private val storiesRepository: IStoriesRepository,
        private val resourceProvider: ResourceProvider,
        private val authStatusProvider: AuthStatusProvider,
        private val storiesAnalyticsImpl: StoriesAnalyticsImpl,
        private val subscribeInteractor: SubscribeInteractor,
        private val subscribeAnalytics: SubscribeAnalytics,
        private val storiesUploader: StoriesUploader
) : ViewModel(), Consumer<UIEvent> {
    /**
     * Set from the first StoryGroupFragmentCreated that carries a non-null id and never
     * overwritten afterwards.
     */
    private var groupId: String? = null
    /**
     * One of the inputs to canPlayContent and playArrowAnim. It changes on fragment creation and
     * on the BECOME_USER_VISIBLE and BECOME_USER_INVISIBLE events.
     */
    private var visibleToUser = false
    /**
     * False while an entering transition is still running. Content cannot play and stories are not
     * marked as seen until TRANSITION_END sets it back to true.
     */
    private var isTransitionEnd = true
    /**
     * Mirror of the last emitted group's stories. It is indexed by viewState.selectedPosition, so
     * the two must stay in step.
     */
    private var stories: ArrayList<Story> = ArrayList()
    /**
     * Index of the first unseen story in the loaded group, or -1 when there is none. Only
     * positions at or after it are reported through markAsSeen.
     */
    private var firstUnseen: Int = -1
    /**
     * Starts true, so nothing can play until a RESUME event arrives.
     */
    private var lifecyclePaused: Boolean = true
    private var hasWindowFocus: Boolean = true
    /**
     * True while a finger is held down after a DOWN gesture. It blocks playback and arms the
     * delayed interface hiding.
     */
    private var downGesture: Boolean = false
    private var inScroll: Boolean = false
    /**
     * Set only by the hideInterfaceAfterDelay timer and cleared by handleUpGesture. Even when set,
     * needShowInterface still shows the interface for errors, loading or scrolling.
     */
    private var needHideInterface: Boolean = false
    /**
     * Remembers what the single error button does, so RETRY can dispatch to the right recovery.
     */
    private var errorButtonAction: ErrorButtonAction? = null
    /**
     * Load state per story id, reported by the content views. It outlives selection changes, so
     * returning to a story restores its loading or error display. Entries are removed on
     * StoryContentDestroyed.
     */
    private val contentStates = hashMapOf<String, ContentState>()
    /**
     * Guards deleteStorySilently so a blocked story is deleted at most once per id, even if it
     * starts playing again.
     */
    private val blockedIdsAlreadyDeleted = hashSetOf<String>()

    /**
     * The bottom-sheet click handler matches clicked items against these two instances with when,
     * which uses equals.
     */
    private val actionDelete = ActionsBottomSheetItem(resourceProvider.resources, R.drawable.icon_delete_grey, R.string.delete)
    private val actionAbuse = ActionsBottomSheetItem(resourceProvider.resources, R.drawable.ic_report_24, R.string.abuse)
    /**
     * The ShowActionsBottomSheet effect carries this same list object, which invalidateActionList
     * clears and refills in place on each story change.
     */
    private val actionsList = arrayListOf<ActionsBottomSheetItem>()

    private var groupUpdatesDisposable: Disposable? = null
    private var deleteStoryDisposable: Disposable? = null
    private var abuseStoryDisposable: Disposable? = null
    private var hideInterfaceDisposable: Disposable? = null
    private var subscribeDisposable: Disposable? = null

    /**
     * PublishProcessor does not replay, so a subscriber sees only states posted after it
     * subscribes. StoryGroupFragmentCreated re-posts the current state for that reason.
     */
    private val viewStatePublisher = PublishProcessor.create<StoryGroupViewState>()
    private val viewEffectsPublisher = PublishProcessor.create<StoryGroupViewEffect>()
    private val routeEventsPublisher = PublishProcessor.create<YRouteEvent>()
    private var viewState = StoryGroupViewState()
    /**
     * Re-entrancy flag for postViewState. It is true while a state is being delivered to
     * subscribers.
     */
    private var isAppyingViewState: Boolean = false
    private var needPostState: Boolean = false
    private val HIDE_INTERFACE_DELAY = 500L

    /**
     * Set from outside. It is read only when an attachment is clicked, to pick which analytics
     * call to make.
     */
    var storyGroupAnalyticsData: StoryGroupAnalyticsData? = null

    fun getViewStateFlowable(): Flowable<StoryGroupViewState> = viewStatePublisher
    fun getViewEffects(): Flowable<StoryGroupViewEffect> = viewEffectsPublisher
    fun getRouteEvent(): Flowable<YRouteEvent> = routeEventsPublisher

    /**
     * Disposes every running Rx job so no callback touches this model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        groupUpdatesDisposable?.dispose()
        deleteStoryDisposable?.dispose()
        subscribeDisposable?.dispose()
        hideInterfaceDisposable?.dispose()
        abuseStoryDisposable?.dispose()
    }

    /**
     * Single entry point for view events. Each branch updates the flags, then recomputes
     * canPlayContent and needShowInterface into a copied state, or emits an effect or route.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is YUIEvent.StoryGroupFragmentCreated -> {
                // Without a group id there is nothing to show, so the screen asks to close.
                if (event.groupId == null) {
                    routeEventsPublisher.onNext(RouteEvent.Close())
                } else {
                    if (groupId == null) {
                        groupId = event.groupId
                    }
                    // The state is rebuilt only if visibility or the transition flag changed.
                    // Otherwise the current state is re-sent so a newly attached view still
                    // receives it.
                    if (visibleToUser != event.isVisibleForUser
                            || isTransitionEnd != !event.appearWithTransition) {
                        visibleToUser = event.isVisibleForUser
                        isTransitionEnd = !event.appearWithTransition
                        updateViewStateAndPost(viewState.copy(
                                canPlayContent = canPlayContent(),
                                visibleToUser = visibleToUser,
                                showInterface = needShowInterface()
                        ))
                    } else {
                        postViewState()
                    }
                    // Runs on every creation event and uses the event's id, not the stored
                    // groupId. Any previous group subscription is replaced.
                    loadStoriesGroup(event.groupId)
                }
            }

            is YUIEvent.Click.ActionsBottomSheetClick -> {
                when (event.action) {
                    actionDelete -> deleteStory()
                    actionAbuse -> abuseStory()
                }
            }
            is YUIEvent.StoryContentStartLoading -> {
                // The load state is recorded for every story. The displayed state is changed only
                // when that story is the selected one, because neighbouring stories may load in
                // the background.
                contentStates.put(event.storyId, ContentState.Loading)
                if (isCurrentStory(event.storyId)) {
                    updateViewStateAndPost(viewState.copy(
                            loading = true,
                            loadingText = null,
                            errorText = null,
                            errorButtonText = null,
                            canPlayContent = canPlayContent(),
                            showInterface = needShowInterface(
                                    loading = true,
                                    loadingText = null,
                                    errorText = null,
                                    errorButtonText = null
                            )
                    ))
                }
            }
            is YUIEvent.StoryContentLoaded -> {
                contentStates.put(event.storyId, ContentState.Loaded)
                if (isCurrentStory(event.storyId)) {
                    updateViewStateAndPost(viewState.copy(
                            loading = false,
                            loadingText = null,
                            errorText = null,
                            errorButtonText = null,
                            canPlayContent = canPlayContent(),
                            showInterface = needShowInterface(
                                    loading = false,
                                    loadingText = null,
                                    errorText = null,
                                    errorButtonText = null
                            )
                    ))
                }
            }
            is YUIEvent.StoryContentLoadError -> {
                // For example, an error on the selected story shows the error text and a retry
                // button, and arms RETRY_CONTENT. The same error on another story is only stored,
                // and is shown when that story is selected.
                contentStates.put(event.storyId, ContentState.Error(event.error))
                if (isCurrentStory(event.storyId)) {
                    val errorText = getStoryContentLoadingErrorText(event.error)
                    val errorButtonText = resourceProvider.getString(R.string.retry)
                    updateViewStateAndPost(viewState.copy(
                            loading = false,
                            loadingText = null,
                            errorText = errorText,
                            errorButtonText = errorButtonText,
                            canPlayContent = canPlayContent(),
                            showInterface = needShowInterface(
                                    loading = false,
                                    loadingText = null,
                                    errorText = errorText,
                                    errorButtonText = errorButtonText
                            )
                    ))
                    errorButtonAction = ErrorButtonAction.RETRY_CONTENT
                }
            }
            is YUIEvent.StoryContentDestroyed -> {
                contentStates.remove(event.storyId)
            }
            is YUIEvent.StoryPlayingStarted -> {
                // A blocked story is removed from the repository silently the first time it starts
                // playing. The blocked-id set stops repeat deletes.
                stories.getOrNull(viewState.selectedPosition)?.let { story ->
                    if (story.isBlocked && !blockedIdsAlreadyDeleted.contains(story.id)) {
                        storiesRepository.deleteStorySilently(story.id)
                        blockedIdsAlreadyDeleted.add(story.id)
                    }
                }

                // Only a product attachment contributes a productId to the forwarded event.
                val currentProductId = when(val attachData = (viewState.attachData)){
                    is StoryAttach.AttachmentData.ProductAttachment -> attachData.productId
                    else -> null
                }
                // Adds group, owner, product and order to the event before passing it to the
                // parent. order is the story's index in the local list, or -1 if the id is not
                // there.
                val newEvent = event.copy(
                        groupId = groupId,
                        ownerId = viewState.ownerInfo?.id,
                        productId = currentProductId,
                        order = stories.indexOfFirst { it.id == event.storyId }
                )
                postViewEffect(StoryGroupViewEffect.PostUIEventToParent(newEvent))
            }
            is YUIEvent.WindowFocusChanged -> {
                hasWindowFocus = event.hasFocus
                updateViewStateAndPost(viewState.copy(
                        canPlayContent = canPlayContent(),
                        showInterface = needShowInterface()
                ))
            }
            is YUIEvent.Base -> {
                when (event.id) {
                    YUIEvent.CLOSE -> routeEventsPublisher.onNext(RouteEvent.Close())
                    // The sheet lists whatever invalidateActionList last put in actionsList. That
                    // is delete, abuse, or nothing when the owner is unknown.
                    YUIEvent.MORE -> postViewEffect(StoryGroupViewEffect.ShowActionsBottomSheet(
                            title = null, description = null, list = actionsList
                    ))
                    YUIEvent.RETRY -> {
                        // RETRY_GROUP and RETRY_CONTENT are cleared after one use. UPDATE_APP and
                        // RETRY_UPLOAD stay armed, so pressing the button again repeats the same
                        // action.
                        when (errorButtonAction) {
                            ErrorButtonAction.RETRY_GROUP -> {
                                groupId?.let { loadStoriesGroup(it) }
                                errorButtonAction = null
                            }
                            ErrorButtonAction.RETRY_CONTENT -> {
                                // Reloading is delegated to the view through an effect. The new
                                // load then reports back through the StoryContent events.
                                stories.getOrNull(viewState.selectedPosition)?.let {
                                    postViewEffect(StoryGroupViewEffect.ReloadContent(it.id))
                                }
                                errorButtonAction = null
                            }
                            ErrorButtonAction.UPDATE_APP -> {
                                postRouteEvent(RouteEvent.AppInGooglePlay())
                            }
                            ErrorButtonAction.RETRY_UPLOAD -> {
                                val storyId: String? = stories.getOrNull(viewState.selectedPosition)?.id
                                val groupId = groupId
                                // The upload is retried only when both a selected story and a
                                // group id exist, although only the story id is passed.
                                if (storyId != null && groupId != null) {
                                    storiesUploader.retryUpload(storyId)
                                }
                            }
                            null -> Unit
                        }
                    }
                    YUIEvent.NEXT, YUIEvent.PROGRESS_COMPLETED -> {
                        // PROGRESS_COMPLETED advances even when gestures are blocked, so
                        // auto-advance still works during a scroll or before contents exist.
                        if (event.id == YUIEvent.PROGRESS_COMPLETED || canHandleGestures()) {
                            // With no contents, size is taken as 0, so the bound is -1 and the
                            // flow goes to the next group. For example, with 3 stories at position
                            // 1 the view moves to 2, while at position 2 the test 2 < 2 fails and
                            // NextStoryGroup is posted.
                            if (viewState.selectedPosition < (viewState.storiesContents?.size
                                            ?: 0) - 1) {
                                val newPosition = viewState.selectedPosition + 1
                                if (downGesture) {
                                    // Passing false only folds the released-finger flags into
                                    // viewState without posting. updateStateAfterStoryChange posts
                                    // the combined state right after.
                                    handleUpGesture(false)
                                }

                                updateStateAfterStoryChange(stories[newPosition], viewState.ownerInfo, stories, newPosition)
                                // For example, with firstUnseen = 2, moving to position 1 marks
                                // nothing and moving to 2 or 3 marks that story as seen.
                                if (firstUnseen != -1 && newPosition >= firstUnseen) {
                                    groupId?.let {
                                        storiesRepository.markAsSeen(it, stories[newPosition].id)
                                    }
                                }
                            } else {
                                if (downGesture) {
                                    handleUpGesture(true)
                                }
                                postRouteEvent(RouteEvent.NextStoryGroup())
                            }
                        } else if (downGesture) {
                            handleUpGesture(true)
                        }
                    }
                    YUIEvent.PREV -> {
                        if (canHandleGestures()) {
                            if (viewState.selectedPosition > 0) {
                                val newPosition = viewState.selectedPosition - 1
                                // Called unconditionally here, unlike NEXT. It only resets flags
                                // and disposes the timer, so calling it without a held finger does
                                // nothing harmful.
                                handleUpGesture(false)
                                updateStateAfterStoryChange(stories[newPosition], viewState.ownerInfo, stories, newPosition)
                            } else {
                                handleUpGesture(true)
                                postRouteEvent(RouteEvent.PrevStoryGroup())
                            }
                        } else if (downGesture) {
                            handleUpGesture(true)
                        }
                    }
                    YUIEvent.SWIPE_UP -> {
                        if (canHandleGestures()) {
                            val currentAttach = stories.getOrNull(viewState.selectedPosition)
                                    ?.attach
                            // Swiping up follows the selected story's attachment route, if the
                            // attachment has one.
                            currentAttach?.routeJson?.let {
                                postRouteEvent(RouteEvent.RouteJsonAction(it, 31))
                            }
                        }
                    }
                    YUIEvent.DOWN -> {
                        if (canHandleGestures()) {
                            // Holding a finger pauses playback immediately. After
                            // HIDE_INTERFACE_DELAY ms the timer also hides the interface, unless
                            // UP comes first.
                            downGesture = true
                            updateViewStateAndPost(viewState.copy(
                                    canPlayContent = canPlayContent(),
                                    showInterface = needShowInterface()
                            ))
                            hideInterfaceAfterDelay()
                        }
                    }
                    YUIEvent.UP -> {
                        // UP is honoured when a DOWN is pending even if gestures are now blocked,
                        // so downGesture never stays set.
                        if (canHandleGestures() || downGesture) {
                            handleUpGesture(true)
                        }
                    }
                    YUIEvent.PAUSE -> {
                        lifecyclePaused = true
                        updateViewStateAndPost(viewState.copy(
                                canPlayContent = canPlayContent(),
                                showInterface = needShowInterface(),
                                showActionButton = playArrowAnim()
                        ))
                    }
                    YUIEvent.RESUME -> {
                        lifecyclePaused = false
                        updateViewStateAndPost(viewState.copy(
                                canPlayContent = canPlayContent(),
                                showInterface = needShowInterface(),
                                showActionButton = playArrowAnim()
                        ))
                    }
                    YUIEvent.BECOME_USER_VISIBLE -> {
                        visibleToUser = true
                        updateViewStateAndPost(viewState.copy(
                                canPlayContent = canPlayContent(),
                                visibleToUser = visibleToUser,
                                showInterface = needShowInterface(),
                                showActionButton = playArrowAnim()
                        ))
                        // Seen marking waits until the story is both visible and past its
                        // transition. TRANSITION_END makes the same check, so whichever comes last
                        // does the marking.
                        if (canMarkAsSeen()) {
                            markFirstUnseenAsSeen()
                        }

                    }
                    YUIEvent.BECOME_USER_INVISIBLE -> {
                        visibleToUser = false
                        // Progress of the selected story is reset so it restarts from the
                        // beginning when shown again, and dialogs are dismissed because the group
                        // is no longer on screen.
                        stories.getOrNull(viewState.selectedPosition)?.let {
                            postViewEffect(StoryGroupViewEffect.ResetProgress(it.id))
                        }
                        updateViewStateAndPost(viewState.copy(
                                canPlayContent = canPlayContent(),
                                visibleToUser = visibleToUser,
                                showInterface = needShowInterface(),
                                showActionButton = playArrowAnim()
                        ))
                        postViewEffect(StoryGroupViewEffect.DismissDialogs())
                    }
                    YUIEvent.STORY_RESET_PROGRESS -> {
                        stories.getOrNull(viewState.selectedPosition)?.let {
                            postViewEffect(StoryGroupViewEffect.ResetProgress(it.id))
                        }
                    }
                    YUIEvent.SUBSCRIBE_CLICK -> {
                        // The analytics call is made before the auth check, so it is logged for
                        // signed-out users too.
                        viewState.ownerInfo?.let {
                            val user = createLocalUserFromOwner(it)
                            subscribeAnalytics.subscribe(
                                    null,
                                    "Stories",
                                    "story",
                                    true,
                                    false,
                                    false,
                                    user.id
                            )
                        }

                        // When authorised, the button is hidden with an animation and the
                        // subscription request replaces any earlier one. Its result and errors are
                        // ignored here.
                        if(authStatusProvider.isAuthorised()){
                            postViewEffect(StoryGroupViewEffect.HideSubscribeWithAnimation())
                            viewState.ownerInfo?.id?.let { userId ->
                                subscribeDisposable?.dispose()
                                subscribeDisposable = subscribeInteractor.subscribe(
                                        userId,
                                        Consumer<SubscribeResult> {},
                                        Consumer<Throwable> {}
                                )
                            }
                        } else{
                            // When not authorised, the login route carries a subscribe action for
                            // the owner's id.
                            viewState.ownerInfo?.let {
                                val action = YActionBuilder()
                                        .subscribeUserAction(createLocalUserFromOwner(it).id)
                                        .build()
                                postRouteEvent(RouteEvent.Login(action))
                            }
                        }
                    }
                    YUIEvent.STORY_OWNER_CLICK -> viewState.ownerInfo?.id?.let {
                        postRouteEvent(
                                RouteEvent.Action(
                                        localUserActionBuilderFromId(
                                                it, JSONObject().put("source_view", SourceScreen.STORY.label)
                                        )
                                                .build()))
                    }
                    // Only a selected story whose attachment has a route reacts. Analytics is
                    // chosen by where the group was opened from, and nothing is logged when that
                    // source is null.
                    YUIEvent.STORY_ACTION_CLICK -> stories.getOrNull(viewState.selectedPosition)?.let { story ->
                        story.attach?.routeJson?.let { routeJson ->
                            when (storyGroupAnalyticsData) {
                                is StoryGroupAnalyticsData.FromMyProfile -> storiesAnalyticsImpl.clickAttachFromMyProfile(viewState.selectedPosition, story.id)
                                is StoryGroupAnalyticsData.FromOtherProfile -> storiesAnalyticsImpl.clickAttachFromOtherProfile(viewState.selectedPosition, story.id)
                                is StoryGroupAnalyticsData.FromSearch -> storiesAnalyticsImpl.clickAttachFromSearch(
                                        viewState.selectedPosition,
                                        (storyGroupAnalyticsData as StoryGroupAnalyticsData.FromSearch).position,
                                        story.id,
                                        (storyGroupAnalyticsData as StoryGroupAnalyticsData.FromSearch).searchId
                                )
                                null -> Unit
                            }
                            postRouteEvent(RouteEvent.RouteJsonAction(routeJson, 31))
                        }
                    }
                    YUIEvent.START_SCROLL -> {
                        // Scrolling both stops playback and forces the interface visible (see
                        // needShowInterface), and it blocks gesture handling.
                        inScroll = true
                        updateViewStateAndPost(viewState.copy(
                                canPlayContent = canPlayContent(),
                                showInterface = needShowInterface()
                        ))
                    }
                    YUIEvent.STOP_SCROLL -> {
                        inScroll = false
                        updateViewStateAndPost(viewState.copy(
                                canPlayContent = canPlayContent(),
                                showInterface = needShowInterface()
                        ))
                    }
                    YUIEvent.TRANSITION_END -> {
                        isTransitionEnd = true
                        updateViewStateAndPost(viewState.copy(
                                canPlayContent = canPlayContent(),
                                showInterface = needShowInterface()
                        ))

                        if (canMarkAsSeen()) {
                            markFirstUnseenAsSeen()
                        }
                    }
                    // Marks the group subscribed only after the hide animation ends, so the
                    // repository update does not cut the animation short.
                    YUIEvent.STORIES_SUBSCRIBE_ANIMATION_END -> {
                        groupId?.let {
                            storiesRepository.markAsSubscribed(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the selected index with the index of storyId in storiesContents. It is false when
     * nothing is selected, when contents are null (an Int is never equal to null), or when the id
     * is absent.
     */
    private fun isCurrentStory(storyId: String?) =
            viewState.selectedPosition != -1 && viewState.selectedPosition == viewState.storiesContents
                    ?.indexOfFirst { it.storyId == storyId }

    /**
     * Does nothing without a group id or a selected story.
     */
    private fun deleteStory() {
        groupId?.let { groupId ->
            stories.getOrNull(viewState.selectedPosition)?.let { story ->

                when (story.publishingStatus) {
                    // A story still uploading, or one that failed to upload, is cancelled through
                    // the uploader instead of being deleted on the server. No modal loading is
                    // shown for it.
                    StoryPublishingStatus.ERROR_UPLOADING, StoryPublishingStatus.UPLOADING -> {
                        storiesUploader.cancelUploading(groupId, story.id)
                    }
                    else -> {
                        // Modal loading is passed explicitly to both helpers because they would
                        // otherwise read the old viewState value by default.
                        updateViewStateAndPost(viewState.copy(
                                modalLoading = true,
                                canPlayContent = canPlayContent(modalLoading = true),
                                showInterface = needShowInterface(modalLoading = true)
                        ))
                        deleteStoryDisposable?.dispose()
                        // On success only the modal loading is cleared; this code does not change
                        // the selected story. On failure the modal loading is also cleared and the
                        // error message is shown in a toast.
                        deleteStoryDisposable = storiesRepository.deleteStory(groupId, story.id, viewState.ownerInfo?.id)
                                .subscribeOn(schedulersFactory.work)
                                .observeOn(schedulersFactory.main)
                                .subscribe(
                                        Action {
                                            updateViewStateAndPost(viewState.copy(
                                                    modalLoading = false,
                                                    canPlayContent = canPlayContent(modalLoading = false),
                                                    showInterface = needShowInterface(modalLoading = false)
                                            ))
                                        },
                                        Consumer {
                                            updateViewStateAndPost(viewState.copy(
                                                    modalLoading = false,
                                                    canPlayContent = canPlayContent(modalLoading = false),
                                                    showInterface = needShowInterface(modalLoading = false)
                                            ))
                                            postViewEffect(StoryGroupViewEffect.ShowToast(it.getMessageType(resourceProvider)))
                                        }
                                )
                    }
                }

            }
        }
    }

    private fun abuseStory() {
        // Returns silently when nothing is selected.
        val storyId = stories.getOrNull(viewState.selectedPosition)?.id ?: return
        updateViewStateAndPost(viewState.copy(
                modalLoading = true,
                canPlayContent = canPlayContent(modalLoading = true),
                showInterface = needShowInterface(modalLoading = true)
        ))
        abuseStoryDisposable?.dispose()
        // A newer report disposes any earlier one still running. Both outcomes clear modal loading
        // and show a toast, either a success text or the error message.
        abuseStoryDisposable = storiesRepository.reportStory(storyId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                        Action {
                            updateViewStateAndPost(viewState.copy(
                                    modalLoading = false,
                                    canPlayContent = canPlayContent(modalLoading = false),
                                    showInterface = needShowInterface(modalLoading = false)
                            ))
                            postViewEffect(StoryGroupViewEffect.ShowToast(resourceProvider.getString(R.string.story_report_success)))
                        },
                        Consumer {
                            updateViewStateAndPost(viewState.copy(
                                    modalLoading = false,
                                    canPlayContent = canPlayContent(modalLoading = false),
                                    showInterface = needShowInterface(modalLoading = false)
                            ))
                            postViewEffect(StoryGroupViewEffect.ShowToast(it.getMessageType(resourceProvider)))
                        })
    }

    private fun loadStoriesGroup(groupId: String) {
        // Shows loading and clears any old error before subscribing, so a retry starts from a
        // clean screen.
        updateViewStateAndPost(viewState.copy(
                loading = true,
                loadingText = null,
                errorText = null,
                errorButtonText = null,
                canPlayContent = canPlayContent(),
                showInterface = needShowInterface(
                        loading = true,
                        loadingText = null,
                        errorText = null,
                        errorButtonText = null
                )
        ))
        groupUpdatesDisposable?.dispose()
        // needReload is false. Each group the repository emits passes through the lambda below, so
        // the selection is re-clamped on every update.
        groupUpdatesDisposable = storiesRepository.getStoryGroup(groupId = groupId, needReload = false)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                        { group ->
                            if (group.stories.isEmpty()) {
                                // An empty group resets to a fresh default state. Contents, owner
                                // and selection are all dropped, not just the texts.
                                updateViewStateAndPost(StoryGroupViewState())
                            } else {
                                firstUnseen = group.firstUnseen
                                stories.clear()
                                stories.addAll(group.stories)
                                // Chooses the story to show. With selectedPosition -1 and
                                // firstUnseen 3, it opens at 3 and marks it seen if possible. An
                                // existing position 5 in a group that shrank to 4 becomes 3. With
                                // -1 and no unseen story, it opens at 0. Any other position is
                                // kept.
                                var newPosition = viewState.selectedPosition
                                if (group.firstUnseen != -1 && newPosition == -1) {
                                    newPosition = group.firstUnseen
                                    if (canMarkAsSeen()) {
                                        storiesRepository.markAsSeen(groupId, stories[newPosition].id)
                                    }
                                } else if (newPosition >= group.stories.size) {
                                    newPosition = stories.size - 1
                                } else if (newPosition == -1) {
                                    newPosition = 0
                                }
                                updateStateAfterStoryChange(
                                        group.stories[newPosition],
                                        group.owner,
                                        group.stories,
                                        newPosition
                                )
                            }
                        },
                        {
                            // A missing group gets a message with no button, and errorButtonAction
                            // is left unchanged. Any other error arms RETRY_GROUP with a retry
                            // button.
                            if (it is StoryGroupNotExistException) {
                                val errorText = resourceProvider.getString(R.string.story_unavailable)
                                updateViewStateAndPost(viewState.copy(
                                        loading = false,
                                        loadingText = null,
                                        errorText = errorText,
                                        errorButtonText = null,
                                        canPlayContent = canPlayContent(),
                                        showInterface = needShowInterface(
                                                loading = false,
                                                loadingText = null,
                                                errorText = errorText,
                                                errorButtonText = null
                                        )
                                ))
                            } else {
                                errorButtonAction = ErrorButtonAction.RETRY_GROUP
                                val errorText = it.getMessageType(resourceProvider)
                                val errorButtonText = resourceProvider.getString(R.string.retry)
                                updateViewStateAndPost(viewState.copy(
                                        loading = false,
                                        loadingText = null,
                                        errorText = errorText,
                                        errorButtonText = errorButtonText,
                                        canPlayContent = canPlayContent(),
                                        showInterface = needShowInterface(
                                                loading = false,
                                                loadingText = null,
                                                errorText = errorText,
                                                errorButtonText = errorButtonText
                                        )
                                ))
                            }
                        }
                )
    }

    /**
     * States are compared with equals, so events that change nothing (for example a repeated focus
     * value) post nothing.
     */
    private fun updateViewStateAndPost(newState: StoryGroupViewState) {
        if (newState != viewState) {
            viewState = newState
            postViewState()
        }
    }

    // A state posted while another one is being delivered is re-sent once delivery finishes
    private fun postViewState() {
        // Each onNext sends the viewState field as it is at that moment. A post requested during
        // delivery is therefore answered with the latest state, not the one first requested.
        if (!isAppyingViewState) {
            needPostState = false
            isAppyingViewState = true
            viewStatePublisher.onNext(viewState)
            if(needPostState){
                needPostState = false
                viewStatePublisher.onNext(viewState)
            }
            isAppyingViewState = false
        } else {
            needPostState = true
        }
    }

    /**
     * Stories still in flight or failed offer only delete. Published stories offer delete to their
     * owner and abuse to anyone else. A null owner leaves the list empty, which becomes hasActions
     * = false.
     */
    private fun invalidateActionList(owner: StoryGroupOwner?, attach: StoryAttach?, storyPublishingStatus: StoryPublishingStatus) {
        actionsList.clear()

        if(storyPublishingStatus.hasError() || storyPublishingStatus == StoryPublishingStatus.PROCESSING || storyPublishingStatus == StoryPublishingStatus.UPLOADING){
            actionsList.add(actionDelete)
        } else {
            if (owner != null) {
                if (authStatusProvider.isCurrentUser(owner.id)) {
                    actionsList.add(actionDelete)
                } else {
                    actionsList.add(actionAbuse)
                }
            }
        }
    }

    /**
     * The first matching case wins: content error, then upload error, then unsupported story. This
     * must agree with errorButtonText in updateStateAfterStoryChange, which uses the same
     * conditions.
     */
    private fun invalidateErrorAction(currentStory: Story, contentState: ContentState?) {
        when {
            contentState is ContentState.Error -> errorButtonAction = ErrorButtonAction.RETRY_CONTENT
            currentStory.publishingStatus.hasError() -> errorButtonAction = ErrorButtonAction.RETRY_UPLOAD
            currentStory.isSupported.not() -> errorButtonAction = ErrorButtonAction.UPDATE_APP
            else -> errorButtonAction = null
        }
    }

    private fun postRouteEvent(routeEvent: RouteEvent) {
        routeEventsPublisher.onNext(routeEvent)
    }

    private fun postViewEffect(viewEffect: StoryGroupViewEffect) {
        viewEffectsPublisher.onNext(viewEffect)
    }

    /**
     * Releases the held finger. It disposes a pending hide timer so the interface cannot disappear
     * after the finger is lifted.
     */
    private fun handleUpGesture(needPostState: Boolean) {
        downGesture = false
        needHideInterface = false
        hideInterfaceDisposable?.dispose()
        if (needPostState) {
            updateViewStateAndPost(viewState.copy(
                    canPlayContent = canPlayContent(),
                    showInterface = needShowInterface()
            ))
        } else {
            // The state is changed without being posted. The caller must post soon after, as the
            // NEXT and PREV branches do through updateStateAfterStoryChange.
            viewState = viewState.copy(
                    canPlayContent = canPlayContent(),
                    showInterface = needShowInterface()
            )
        }
    }

    /**
     * Rebuilds everything that depends on the selected story: action list, error button action,
     * texts, contents, owner, attachment data and flags. It then posts once. Callers must update
     * the stories field beforehand, because other branches index it by the new position.
     */
    private fun updateStateAfterStoryChange(
            currentStory: Story,
            owner: StoryGroupOwner?,
            stories: List<Story>,
            newPosition: Int
    ) {
        // Null when the story's content view has not reported yet. The story is then neither
        // loading nor in error from the content side.
        val contentState = contentStates[currentStory.id]
        val storyPublishingStatus = currentStory.publishingStatus

        invalidateActionList(owner, currentStory.attach, storyPublishingStatus)
        invalidateErrorAction(currentStory, contentState)

        // The first matching case wins. A blocked story shows the blocked text even if its content
        // also failed to load.
        val errorText = when {
            currentStory.isBlocked -> resourceProvider.getString(R.string.stories_blocked)
            currentStory.isSupported.not() -> resourceProvider.getString(R.string.stories_need_update)
            storyPublishingStatus.hasError() -> resourceProvider.getString(R.string.create_story_error)
            contentState is ContentState.Error -> getStoryContentLoadingErrorText(
                    contentState.e
            )
            else -> null
        }

        // A loading text appears only when there is no error text. For example, an UPLOADING story
        // with no error gets the publishing text and so counts as loading.
        val loadingText = when {
            errorText.isNullOrEmpty().not() -> {
                null
            }
            storyPublishingStatus == StoryPublishingStatus.PROCESSING -> resourceProvider.getString(R.string.story_publishing)
            storyPublishingStatus == StoryPublishingStatus.UPLOADING -> resourceProvider.getString(R.string.story_publishing)
            else -> null
        }

        val errorButtonText = when {
            contentState is ContentState.Error || storyPublishingStatus.hasError() -> {
                resourceProvider.getString(R.string.retry)
            }
            currentStory.isSupported.not() -> {
                resourceProvider.getString(R.string.update)
            }
            else -> {
                null
            }
        }
        // Loading is true either for a publishing text or while the content view reports Loading.
        val loading = loadingText.isNullOrEmpty().not() || contentState is ContentState.Loading
        val hasRouteJson = currentStory.attach?.routeJson != null
        updateViewStateAndPost(viewState.copy(
                loading = loading,
                loadingText = loadingText,
                errorText = errorText,
                errorButtonText = errorButtonText,
                storiesContents = stories.map {
                    StoryGroupContentData(
                            storyId = it.id,
                            storyContent = it.content
                    )
                },
                selectedPosition = newPosition,
                hasActions = actionsList.isNotEmpty(),
                showSubscribeButton = owner?.showSubscribeButton ?: false,
                ownerInfo = owner,
                buttonText = currentStory.attach?.buttonText,
                hasRouteJson = hasRouteJson,
                views = currentStory.views,
                canPlayContent = canPlayContent(),
                attachData = (currentStory.attach?.data).replaceRoubleSymbol(),
                showInterface = needShowInterface(
                        loading = loading,
                        loadingText = loadingText,
                        errorText = errorText,
                        errorButtonText = errorButtonText
                ),
                showActionButton = playArrowAnim(buttonVisible = hasRouteJson)
        ))
    }

    /**
     * Every condition must hold. For example, a focused, visible and resumed screen still cannot
     * play while a finger is down, a scroll is in progress, the transition is running, or a delete
     * or report is pending.
     */
    private fun canPlayContent(modalLoading: Boolean = viewState.modalLoading) =
            modalLoading.not()
                    && !downGesture
                    && !lifecyclePaused
                    && hasWindowFocus
                    && visibleToUser
                    && !inScroll
                    && isTransitionEnd

    /**
     * Gestures need loaded contents and no active scroll. NEXT, PREV and UP handle a pending
     * finger separately.
     */
    private fun canHandleGestures() = viewState.storiesContents != null && !inScroll

    /**
     * Defaults read the current state. Callers pass the values they are about to set, so the
     * result matches the new state rather than the old one.
     */
    private fun needShowInterface(
            loading: Boolean = viewState.loading,
            loadingText: String? = viewState.loadingText,
            errorText: String? = viewState.errorText,
            errorButtonText: String? = viewState.errorButtonText,
            modalLoading: Boolean = viewState.modalLoading
    ) = inScroll || !needHideInterface
            || !errorText.isNullOrEmpty()
            || !errorButtonText.isNullOrEmpty()
            || modalLoading
            || loading
            || !loadingText.isNullOrEmpty()

    /**
     * Seen marking needs the group on screen and past its entering transition.
     */
    private fun canMarkAsSeen() = visibleToUser && isTransitionEnd

    private fun markFirstUnseenAsSeen() {
        // Marks the selected story only when it is at or after the first unseen one. With no
        // unseen story (-1) nothing is sent.
        if (firstUnseen != -1 && viewState.selectedPosition >= firstUnseen) {
            groupId?.let {
                storiesRepository.markAsSeen(it, stories[viewState.selectedPosition].id)
            }
        }
    }

    /**
     * Content-loading exceptions show their own message when it is non-null. Every other error, or
     * a null message, falls back to getMessageType.
     */
    private fun getStoryContentLoadingErrorText(t: Throwable) = when (t) {
        is StoryContentLoadingException -> t.message ?: t.getMessageType(resourceProvider)
        else -> t.getMessageType(resourceProvider)
    }

    /**
     * Defaults to the current hasRouteJson. updateStateAfterStoryChange passes the new story's
     * value before it is stored.
     */
    private fun playArrowAnim(buttonVisible: Boolean = viewState.hasRouteJson) =
            visibleToUser && buttonVisible && !lifecyclePaused

    private fun hideInterfaceAfterDelay() {
        hideInterfaceDisposable?.dispose()
        // The timer runs on the computation scheduler, and the flag update is moved to main like
        // the other callbacks. Starting it again disposes the previous timer, so only the latest
        // DOWN counts.
        hideInterfaceDisposable = Single.timer(
                HIDE_INTERFACE_DELAY,
                TimeUnit.MILLISECONDS,
                schedulersFactory.computation
        )
                .observeOn(schedulersFactory.main)
                .doOnSuccess {
                    needHideInterface = true
                    updateViewStateAndPost(viewState.copy(
                            canPlayContent = canPlayContent(),
                            showInterface = needShowInterface()
                    ))
                }
                .subscribe()
    }

    /**
     * Both prices go through replaceCompatRubleSymbol, and the original string is kept when it
     * returns null. A null receiver falls to else and stays null.
     */
    private fun StoryAttach.AttachmentData?.replaceRoubleSymbol() = when (this) {
        is StoryAttach.AttachmentData.ProductAttachment -> this.copy(
                price = resourceProvider.replaceCompatRubleSymbol(price) ?: price,
                oldPrice = resourceProvider.replaceCompatRubleSymbol(oldPrice) ?: oldPrice
        )
        else -> this
    }

    /**
     * Only id and name are copied. The subscribe analytics and the login action use only the id.
     */
    private fun createLocalUserFromOwner(
            owner: StoryGroupOwner
    ) = LocalUser().apply {
        id = owner.id
        name = owner.name
    }

    /**
     * RETRY_GROUP reloads the group, RETRY_CONTENT asks the view to reload the selected story,
     * UPDATE_APP opens the store route, and RETRY_UPLOAD asks the uploader to retry.
     */
    enum class ErrorButtonAction {
        RETRY_GROUP, RETRY_CONTENT, UPDATE_APP, RETRY_UPLOAD
    }

    /**
     * Load state reported by a story's content view. Error keeps the throwable so its text can be
     * rebuilt when the story is selected again.
     */
    sealed class ContentState {
        object Loading : ContentState()
        object Loaded : ContentState()
        class Error(val e: Throwable) : ContentState()
    }
}
