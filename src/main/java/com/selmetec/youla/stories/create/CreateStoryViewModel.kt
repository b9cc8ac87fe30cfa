/*
 * Runs the screen that builds a story from a single photo or video. The screen sends every UI
 * event into accept. The class keeps a CreateStoryViewState plus some loose fields, and sends out
 * state, one-shot effects and navigation through three processors. On the creation event it reads
 * the cached settings, then either restores a saved file or opens a camera or gallery picker.
 * processFile probes the picked file inside a Single and fills the state with photo or video
 * content. Publishing is accepted only after both content and background report being shown.
 * createStory then writes the rendered bitmaps to JPEG files and passes the assembled data to
 * StoriesUploader.
 */
package com.selmetec.youla.stories.create

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.chooseproduct.ChooseProductType
import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.image.ImageTools
import com.selmetec.youla.media_picker.MimeType
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.media.MediaType
import com.selmetec.youla.media.getMediaType
import com.selmetec.youla.media.video.VideoDataExtractor
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.presentation.model.Size
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.video.RenderVideoParams
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.stories.PhotoStoryCreateData
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.selmetec.youla.stories.StoriesFlagsRepository
import com.selmetec.youla.stories.StoriesRepository
import com.selmetec.youla.stories.StoriesUIEvent
import com.selmetec.youla.stories.StoriesUploader
import com.selmetec.youla.stories.StoryCreateData
import com.selmetec.youla.stories.VideoStoryCreateData
import com.selmetec.youla.stories.content.StoryContentLoadingParamsProvider
import com.selmetec.youla.stories.create.models.CreateStoryViewEffect
import com.selmetec.youla.stories.create.models.CreateStoryViewState
import com.selmetec.youla.stories.models.StorySettingsContentParams
import com.selmetec.youla.stories.models.createparams.CreateStoryAttachParams
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * The class implements Consumer<UIEvent>, so the screen can push every event into accept. All
 * collaborators are injected.
 */
class CreateStoryViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val storiesRepository: StoriesRepository,
    private val storiesUploader: StoriesUploader,
    private val schedulersFactory: SchedulersFactory,
    private val accountManager: YAccountManager,
    private val storiesFlagsRepository: StoriesFlagsRepository,
    private val storiesAnalytics: StoriesAnalyticsImpl,
    private val loadingParamsProvider: StoryContentLoadingParamsProvider,
    private val videoDataExtractor: VideoDataExtractor
) : ViewModel(), Consumer<UIEvent> {

    /**
     * These bundle keys are written in SaveState and read back in CreateStoryActivityCreated, so
     * each key must stay the same on both sides for a restore to find its value.
     */
    private val PICKED_FILE = YIntent.ExtraKeys.BASE_EXTRA + "pickedFile"
    private val PICKED_FILE_MIME_TYPE = YIntent.ExtraKeys.BASE_EXTRA + "pickedFileMimeType"
    private val PICKED_STORY_ATTACH = YIntent.ExtraKeys.BASE_EXTRA + "pickedStoryAttach"
    private val SHOULD_WAIT_ACTIVITY_RESULT = YIntent.ExtraKeys.BASE_EXTRA + "shouldWaitActivityResult"

    /**
     * viewState is compared with this instance by == to tell a fresh screen from one that already
     * holds data.
     */
    private val DEFAULT_STATE = CreateStoryViewState()
    /**
     * This is the fixed output width in pixels for the rendered video. getCreateStoryVideoParams
     * derives the height from it.
     */
    private val VIDEO_QUALITY_720P = 720

    /**
     * A BehaviorProcessor replays the latest state to each new subscriber, so a re-subscribing
     * view gets the current state at once. Effects and routes use PublishProcessor, so anything
     * posted while nobody is subscribed is not replayed.
     */
    private val viewStatePublisher = BehaviorProcessor.create<CreateStoryViewState>()
    private val viewEffectsPublisher = PublishProcessor.create<CreateStoryViewEffect>()
    private val routeEventsPublisher = PublishProcessor.create<RouteEvent>()

    /**
     * ActionsBottomSheetClick matches the clicked action against this instance, and the same
     * instance is passed in ShowActionsBottomSheet.
     */
    private val actionProfile = ActionsBottomSheetItem(
        resourceProvider.resources,
        R.drawable.ic_profile_24,
        R.string.my_profile
    )

    private val actionProduct = ActionsBottomSheetItem(
        resourceProvider.resources,
        R.drawable.ic_item_24,
        R.string.ad
    )

    fun getViewStateFlowable(): Flowable<CreateStoryViewState> = viewStatePublisher

    fun getViewEffects(): Flowable<CreateStoryViewEffect> = viewEffectsPublisher

    fun getRouteEvent(): Flowable<RouteEvent> = routeEventsPublisher

    /**
     * 1 — фото, 2 — видео
     */
    @Volatile
    private var contentType = 1

    /**
     * This is the current screen state. It is replaced through updateViewStateAndPost, or directly
     * during restore just before postViewState.
     */
    private var viewState = DEFAULT_STATE
    /**
     * When productId is set, getAttachParams attaches the story to that product; when null, it
     * attaches to the user. It is filled from the saved bundle or the product result, and cleared
     * by the profile action.
     */
    private var productId: String? = null
    /**
     * CreateStoryActivityCreated assigns this. VideoGranted, processFile and
     * getCreateStoryVideoParams read it, so they depend on that event having come first.
     */
    private lateinit var contentParams: StorySettingsContentParams
    private var contentSource: ContentSource? = null
    /**
     * This holds the accepted media file. For a video it becomes the uploaded source file in
     * getVideoStoryCreateData. Picker cancel or error closes the screen only while this is null.
     */
    private var contentFile: File? = null
    private var contentFileMimeType: MimeType? = null
    /**
     * Both shown flags must be true before loading is hidden and before StoryCreateClick does
     * anything. contentWasShown is reset on every activity creation.
     */
    private var contentWasShown: Boolean = false
    private var backgroundWasShown: Boolean = false

    // ожидаем результат от экрана выбора контента
    private var shouldWaitOnActivityResult = false

    /**
     * Each job disposes its predecessor before starting, so only the latest run delivers a result.
     * onCleared disposes all of them.
     */
    private var processFileDisposable: Disposable? = null
    private var createStoryDisposable: Disposable? = null
    private var saveBitmapDisposable: Disposable? = null
    /**
     * This is assigned on StoryCreateClick just before createStory and read later inside the
     * Single by getVideoStoryCreateData.
     */
    private lateinit var renderVideoParams: RenderVideoParams

    /**
     * This is set when routing to app settings, so the next START event opens the picker again and
     * then clears it.
     */
    private var needRecheckPermission = false
    /**
     * A null value means the repository flag has not been read yet.
     */
    private var needShowHelpBubble: Boolean? = null

    /**
     * This stays at 0×0 until a video is processed. It feeds the source size into
     * RenderVideoParams.
     */
    private var videoSize = Size(0f, 0f)

    /**
     * Disposing here stops pending file, upload and save jobs from posting into processors after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        createStoryDisposable?.dispose()
        processFileDisposable?.dispose()
        saveBitmapDisposable?.dispose()
    }

    /**
     * Dispatches each UI event by type, and by id for YUIEvent.Base. Event types not listed are
     * ignored.
     */
    override fun accept(t: UIEvent) {
        when (t) {
            is YUIEvent.CreateStoryActivityCreated -> {
                // Without cached settings the screen cannot work, so it closes. The early return
                // leaves contentParams unset.
                val contentParams = storiesRepository.getCachedSettings()?.contentParams

                if (contentParams == null) {
                    postRouteEvent(RouteEvent.Close())
                    return
                }

                this.contentParams = contentParams
                contentWasShown = false
                // contentSource is taken from the event only on a fresh state, so a recreated
                // screen keeps the source it started with.
                if (viewState == DEFAULT_STATE) contentSource = t.contentSource

                // The bundle is used only while viewState is still the default. Otherwise the
                // in-memory state is reposted and the bundle is ignored.
                t.savedState?.let { state ->
                    if (viewState == DEFAULT_STATE) {
                        // MimeType.valueOf reverses the it.name written in SaveState. A string
                        // that matches no constant throws IllegalArgumentException.
                        val pickedFile = state.getSerializable(PICKED_FILE) as File?
                        val pickedFileMimeType = state.getString(PICKED_FILE_MIME_TYPE)
                            ?.let { MimeType.valueOf(it) }
                        productId = state.getString(YIntent.ExtraKeys.PRODUCT_ID)
                        val attach = state.getParcelable<CreateStoryViewState.Attach>(PICKED_STORY_ATTACH)

                        // attach may be null here. processFile later defaults it to the profile
                        // attach.
                        viewState = viewState.copy(attach = attach)
                        shouldWaitOnActivityResult = state.getBoolean(SHOULD_WAIT_ACTIVITY_RESULT)
                        postViewState()

                        // Both the file and its type are needed to run processFile again.
                        // Otherwise the picker opens, unless a picker result is still awaited.
                        if (pickedFile != null && pickedFileMimeType != null) {
                            contentFile = pickedFile
                            processFile(pickedFile, pickedFileMimeType)
                        } else {
                            startPickContentIfNeed()
                        }
                    } else {
                        startPickContentIfNeed()
                        postViewState()
                    }
                } ?: run {
                    startPickContentIfNeed()
                    postViewState()
                }
            }
            is BaseUiEvent.FilePicked -> {
                processFile(t.file, t.mimeType)
            }
            is BaseUiEvent.VideoGranted -> {
                // The durations are milliseconds, divided by 1000 to show seconds in the hint
                // text.
                val onlySuggest = resourceProvider.getString(
                    R.string.stories_video_limit_suggest,
                    contentParams.videoMinDuration / 1000,
                    contentParams.videoMaxDuration / 1000
                )
                postViewEffect(CreateStoryViewEffect.ShowToast(onlySuggest))
            }
            is YUIEvent.ActivityResult -> {
                // The flag is cleared for every result, including cancellations, so a later
                // startPickContentIfNeed may open the picker again.
                shouldWaitOnActivityResult = false

                // choose attach
                if (t.resultCode == Activity.RESULT_OK) {
                    when (t.requestCode) {
                        // Only request code 230 is handled, and it is read as a chosen product. A
                        // null data intent leaves the attach unchanged.
                        230 -> {
                            t.data?.let { data ->
                                productId = data.getStringExtra(YIntent.ExtraKeys.PRODUCT_ID)
                                val name = data.getStringExtra(YIntent.ExtraKeys.PRODUCT_NAME)
                                val picUrl = data.getStringExtra(YIntent.ExtraKeys.PRODUCT_PIC_URL)
                                // Name and picture URL come from the result extras and may be
                                // null.
                                updateViewStateAndPost(viewState
                                    .copy(attach = CreateStoryViewState.Attach.Product(
                                        name,
                                        picUrl
                                    )))
                            }
                        }
                    }
                }
            }
            is YUIEvent.SaveState -> {
                // The file and its type are written only when set. attach is written even when
                // null, so it restores as null.
                contentFile?.let { t.bundle.putSerializable(PICKED_FILE, it) }
                contentFileMimeType?.let { t.bundle.putString(PICKED_FILE_MIME_TYPE, it.name) }
                t.bundle.putParcelable(PICKED_STORY_ATTACH, viewState.attach)
                productId?.let { t.bundle.putString(YIntent.ExtraKeys.PRODUCT_ID, it) }
                t.bundle.putBoolean(SHOULD_WAIT_ACTIVITY_RESULT, shouldWaitOnActivityResult)
            }
            is YUIEvent.Click.ActionsBottomSheetClick -> {
                val action = t.action
                when (action) {
                    // Picking the profile clears productId, so getAttachParams falls back to the
                    // user.
                    actionProfile -> {
                        productId = null
                        updateViewStateAndPost(viewState.copy(attach =
                            CreateStoryViewState.Attach.Profile(
                                resourceProvider.getString(R.string.my_profile))
                        ))
                    }
                    // This only routes. productId and the product attach are set later, when the
                    // ActivityResult arrives.
                    actionProduct -> {
                        postRouteEvent(RouteEvent.ChooseProductScreen(
                            type = ChooseProductType.MY_ACTIVE_PRODUCTS
                        ))
                    }
                }
            }
            is StoriesUIEvent.Click.StoryCreateClick -> {
                // Clicks arriving before both the content and the background were shown are
                // silently dropped.
                if (contentWasShown && backgroundWasShown) {
                    storiesAnalytics.storyPublishClick(contentSource)

                    // The render params must be set before createStory, because
                    // getVideoStoryCreateData reads the field when the Single runs. directory!!
                    // throws if the event carries none.
                    renderVideoParams = getCreateStoryVideoParams(t)
                    createStory(t.renderdBitmap, t.renderdBackground, t.directory!!)
                }
            }
            is YUIEvent.Base -> when (t.id) {
                YUIEvent.START -> {
                    // This runs only on the first START after APP_SETTING, to retry picking once
                    // permissions may have changed.
                    if (needRecheckPermission) {
                        pickContent()
                        needRecheckPermission = false
                    }
                }
                YUIEvent.APP_SETTING -> {
                    needRecheckPermission = true
                    postRouteEvent(RouteEvent.AppSettings())
                }
                YUIEvent.CREATE_STORY_ATTACH_CLICK -> {
                    // The help bubble is hidden before the attach chooser sheet is offered.
                    updateViewStateAndPost(viewState.copy(bubbleText = null))

                    val title = resourceProvider.getString(R.string.story_choose_attach)
                    val actions = listOf(actionProfile, actionProduct)

                    postViewEffect(CreateStoryViewEffect.ShowActionsBottomSheet(null, title, actions))
                }
                YUIEvent.CREATE_STORY_BUBBLE_CLICK -> {
                    updateViewStateAndPost(viewState.copy(bubbleText = null))
                }
                YUIEvent.CLOSE -> {
                    postRouteEvent(RouteEvent.Close())
                }
                YUIEvent.CREATE_STORY_CONTENT_WAS_SHOWN -> {
                    contentWasShown = true
                    // The preview analytics event fires every time content reports being shown,
                    // not just once.
                    storiesAnalytics.storyPreview(contentSource)

                    // Loading is hidden by whichever of the two shown events arrives second. For a
                    // photo, processFile has already set backgroundWasShown.
                    if (canHideLoading()) {
                        updateViewStateAndPost(viewState.copy(
                            loading = false
                        ))
                    }
                }
                YUIEvent.CREATE_STORY_BACKGROUND_WAS_SHOWN -> {
                    backgroundWasShown = true

                    if (canHideLoading()) {
                        updateViewStateAndPost(viewState.copy(
                            loading = false
                        ))
                    }
                }
                YUIEvent.IMAGE_PICKER_ERROR,
                YUIEvent.IMAGE_PICKER_CANCEL -> {
                    // The property is copied to a local for the null check. The screen closes only
                    // if nothing was ever accepted; otherwise the current content stays.
                    val contentFile = contentFile
                    if (contentFile == null) {
                        postRouteEvent(RouteEvent.Close())
                    }
                }
                YUIEvent.CREATE_STORY_MUTE_CLICK -> {
                    // The toggle is posted as a state change. getCreateStoryVideoParams reads
                    // viewState.muted at publish time.
                    updateViewStateAndPost(viewState.copy(
                        muted = !viewState.muted
                    ))
                }
            }
        }
    }

    private fun canHideLoading(): Boolean = contentWasShown && backgroundWasShown

    /**
     * An equal state is not reposted, which avoids redundant emissions. The restore path calls
     * postViewState directly instead.
     */
    private fun updateViewStateAndPost(newState: CreateStoryViewState) {
        if (newState != viewState) {
            viewState = newState
            postViewState()
        }
    }

    private fun postViewState() {
        viewStatePublisher.onNext(viewState)
    }

    private fun postViewEffect(viewEffect: CreateStoryViewEffect) {
        viewEffectsPublisher.onNext(viewEffect)
    }

    private fun postRouteEvent(routeEvent: RouteEvent) {
        routeEventsPublisher.onNext(routeEvent)
    }

    /**
     * The picker opens only when no content is in the state and no picker result is pending, which
     * prevents opening it twice after recreation.
     */
    private fun startPickContentIfNeed() {
        if (viewState.content == null
            && !shouldWaitOnActivityResult) {

            pickContent()
        }
    }

    /**
     * Each known source sets the wait flag before routing, and SaveState persists that flag. Any
     * other source, or a null one, does nothing.
     */
    private fun pickContent() {
        contentSource?.let {
            when (it) {
                ContentSource.CAMERA -> {
                    shouldWaitOnActivityResult = true
                    postRouteEvent(RouteEvent.PhotoFromCamera(0))
                }
                ContentSource.VIDEO_CAMERA -> {
                    shouldWaitOnActivityResult = true
                    postRouteEvent(RouteEvent.VideoFromCamera())
                }
                ContentSource.GALLERY -> {
                    shouldWaitOnActivityResult = true
                    // The gallery offers video only when the repository enables video story
                    // upload; otherwise it offers photos only.
                    if (storiesRepository.isVideoStoryUploadEnabled()) {
                        postRouteEvent(RouteEvent.MediaFromGallery(0, 1))
                    } else {
                        postRouteEvent(RouteEvent.PhotoFromGallery(0, 1))
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The repository is read only on the first call; the answer is cached for the life of the
     * ViewModel. setHelpBubbleShowed writes only to the repository, not to this cache, so a second
     * file in the same ViewModel gets the same answer.
     */
    private fun needShowHelpBubbleBubble(): Boolean {
        needShowHelpBubble?.let {
            return it
        }

        needShowHelpBubble = storiesFlagsRepository.needShowHelpBubbleBubble()
        return needShowHelpBubble ?: false
    }

    private fun setHelpBubbleShowed() {
        storiesFlagsRepository.setNeedShowHelpBubble(false)
    }

    /**
     * Marks the screen as loading and stores the MIME type for SaveState. It then probes the file
     * by media type and either puts content into the state or falls back to the picker.
     */
    private fun processFile(file: File, mimeType: MimeType) {
        updateViewStateAndPost(viewState.copy(
            loading = true
        ))

        contentFileMimeType = mimeType

        processFileDisposable?.dispose()
        processFileDisposable = Single.fromCallable<Pair<MediaType, Any?>> {
            // Only JPEG and PNG count as images, and only MP4, WEBM, 3GPP and MKV as video.
            // Anything else reaches the else branch and the picker opens again.
            val mediaType = getMediaType(mimeType,
                hashSetOf(MimeType.JPEG, MimeType.PNG),
                hashSetOf(MimeType.MP4, MimeType.WEBM, MimeType.THREEGPP, MimeType.MKV)
            )
            when(mediaType) {
                MediaType.IMAGE -> {
                    val option = BitmapFactory.Options()
                    // With inJustDecodeBounds only the dimensions are read and no pixels are
                    // allocated. On failure outWidth and outHeight are -1.
                    option.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, option)
                    return@fromCallable Pair(mediaType, option)
                }
                MediaType.VIDEO -> {
                    val path = file.absolutePath
                    // For video, the size, a preview file bounded by the image maximums, the audio
                    // presence and the duration in ms are gathered together in one pass.
                    val size = videoDataExtractor.extractVideoSize(path)
                    val preview = videoDataExtractor.extractPreviewAsFile(
                        path,
                        "stories_photos",
                        contentParams.imageMaxWidth,
                        contentParams.imageMaxHeight
                    )
                    val hasAudio = videoDataExtractor.isVideoHasAudio(path)
                    val durationMills = videoDataExtractor.extractVideoDurationMills(path)
                    return@fromCallable Pair(
                        mediaType,
                        VideoFileProcessResult(
                            preview,
                            size,
                            durationMills,
                            hasAudio
                        )
                    )
                }
                else -> return@fromCallable Pair(mediaType, null)
            }
        }.transform(schedulersFactory)
            .subscribe({ mediaTypeToData ->
                contentType = when(mediaTypeToData.first) {
                    MediaType.IMAGE -> 1
                    MediaType.VIDEO -> 2
                    else -> contentType
                }

                // The flag is written back as shown as soon as the help text is used.
                val needShowHelpBubbleBubble = needShowHelpBubbleBubble()
                if (needShowHelpBubbleBubble) setHelpBubbleShowed()
                val helpText = if (needShowHelpBubbleBubble) {
                    resourceProvider.getString(R.string.story_create_help_text)
                } else {
                    null
                }

                val mediaData = mediaTypeToData.second
                when (mediaTypeToData.first) {
                    MediaType.IMAGE -> {
                        backgroundWasShown = true // для фото на задний фон не надо ждать его отображения
                        val option = mediaData as BitmapFactory.Options
                        // A -1 dimension means the file could not be decoded as an image, so
                        // loading ends and the picker opens again.
                        if (option.outWidth == -1 || option.outHeight == -1) {
                            updateViewStateAndPost(viewState.copy(loading = false))
                            pickContent()
                        } else {
                            contentFile = file
                            // The settings are read again here and may be null, with the decoded
                            // dimensions sizing the photo load.
                            val loadingParams = loadingParamsProvider
                                .provideParamsForPhotoOnCreate(
                                    storiesRepository.getCachedSettings()?.contentParams,
                                    option.outWidth,
                                    option.outHeight
                                )
                            updateViewStateAndPost(
                                viewState.copy(
                                    showSendButton = true,
                                    content = CreateStoryViewState.CreateStoryContent.Photo(
                                        file,
                                        loadingParams
                                    ),
                                    attach = viewState.attach
                                            ?: CreateStoryViewState.Attach.Profile(
                                                resourceProvider.getString(R.string.my_profile)
                                            ),
                                    bubbleText = helpText,
                                    muteButtonVisible = false
                                )
                            )
                        }
                    }
                    MediaType.VIDEO -> {
                        val videoFileProcessResult = mediaData as VideoFileProcessResult
                        // videoSize is stored for RenderVideoParams at publish time.
                        videoSize = videoFileProcessResult.size
                        val preview = videoFileProcessResult.preview

                        val loadingParams = loadingParamsProvider.provideParamsForVideoOnCreate(
                            videoFileProcessResult.size.width.toInt(),
                            videoFileProcessResult.size.height.toInt()
                        )

                        val realVideoDuration = videoFileProcessResult.durationMills

                        // Example with min 3000 and max 15000: a 2000 ms clip is rejected with a
                        // toast and the picker opens again. A 20000 ms clip is accepted, with a
                        // too-long toast.
                        when {
                            realVideoDuration < contentParams.videoMinDuration -> {
                                storiesAnalytics.videoLengthError(realVideoDuration, "short_video")
                                postViewEffect(CreateStoryViewEffect.ShowToast(resourceProvider.getString(
                                    R.string.stories_video_to_short,
                                    contentParams.videoMinDuration / 1000
                                )))
                                updateViewStateAndPost(viewState.copy(loading = false))
                                pickContent()
                            }
                            else -> {
                                // contentFile is set only for accepted clips, so a rejected video
                                // leaves any earlier file in place.
                                contentFile = file
                                if (realVideoDuration > contentParams.videoMaxDuration) {
                                    storiesAnalytics.videoLengthError(realVideoDuration, "long_video")
                                    postViewEffect(CreateStoryViewEffect.ShowToast(resourceProvider.getString(
                                        R.string.stories_video_to_long,
                                        contentParams.videoMaxDuration / 1000
                                    )))
                                }

                                // The background uses photo loading params built from the video
                                // dimensions.
                                val backgroundLoadingParams = loadingParamsProvider
                                    .provideParamsForPhotoOnCreate(
                                        storiesRepository.getCachedSettings()?.contentParams,
                                        videoFileProcessResult.size.width.toInt(),
                                        videoFileProcessResult.size.height.toInt()
                                    )

                                updateViewStateAndPost(
                                    viewState.copy(
                                        showSendButton = true,
                                        content = CreateStoryViewState.CreateStoryContent.Video(
                                            file,
                                            preview,
                                            0,
                                            contentParams.videoMaxDuration * 1_000L,
                                            loadingParams,
                                            backgroundLoadingParams
                                        ),
                                        attach = viewState.attach
                                                ?: CreateStoryViewState.Attach.Profile(
                                                    resourceProvider.getString(R.string.my_profile)
                                                ),
                                        bubbleText = helpText,
                                        muteButtonVisible = true,
                                        muteButtonClickable = videoFileProcessResult.hasAudio,
                                        muted = (viewState.muted || !videoFileProcessResult.hasAudio)
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        // An unsupported type ends loading and opens the picker again.
                        updateViewStateAndPost(viewState.copy(loading = false))
                        pickContent()
                    }
                }
            }, {
                // Any failure while probing the file closes the screen.
                postRouteEvent(RouteEvent.Close())
            })
    }

    /**
     * Builds the upload data by contentType. A photo needs one JPEG. A video needs the rendered
     * content and background written to JPEGs, with the original video in contentFile. The data
     * then goes to the uploader.
     */
    private fun createStory(content: Bitmap, background: Bitmap, directory: File) {
        val attachParams = getAttachParams()
        var single: Single<out StoryCreateData>

        when (contentType) {
            1 -> {
                // The rendered bitmap becomes the story photo file.
                single = Single.fromCallable { generateFile(content, directory) }
                    .map { file -> getPhotoStoryCreateData(attachParams, file) }
            }
            2 -> {
                // Both files are written before mapping. The rendered content becomes the preview
                // file and the rendered background the background file.
                single = Single.zip(
                    Single.fromCallable { generateFile(content, directory) },
                    Single.fromCallable { generateFile(background, directory) },
                    BiFunction<File, File, Pair<File, File>> { t1, t2 -> Pair(t1, t2) }
                )
                    .map {
                        getVideoStoryCreateData(
                            attachParams,
                            it.first,
                            it.second
                        )
                    }
            }
            else -> return
        }
        // The modal loader is shown only once an upload chain exists. The previous upload is
        // disposed so only one runs.
        updateViewStateAndPost(viewState.copy(modalLoading = true))
        createStoryDisposable?.dispose()

        // Success closes the screen. Failure hides the modal and shows a toast built from the
        // error.
        createStoryDisposable = (single.flatMapCompletable { data ->
            storiesUploader.uploadStory(data)
        }).transform(schedulersFactory)
            .subscribe(Action {
                postRouteEvent(RouteEvent.Close())
            }, Consumer {
                updateViewStateAndPost(viewState.copy(modalLoading = false))
                postViewEffect(CreateStoryViewEffect.ShowToast(it.getMessageType(resourceProvider)))
            })
    }

    /**
     * A product attach takes priority. Without a productId the story is attached to the current
     * user.
     */
    private fun getAttachParams(): CreateStoryAttachParams {
        return productId?.let { CreateStoryAttachParams.ProductAttach(it) }
                ?: CreateStoryAttachParams.UserAttach(accountManager.userId)
    }

    @VisibleForTesting
    internal fun generateFile(bitmap: Bitmap, directory: File): File {
        // Writes the bitmap as a JPEG at quality 100 to a uniquely named file in the given
        // directory. The bitmap is recycled afterwards, so the caller must not use it again.
        val photo = File(directory, ImageTools.getUniqPhotoFileName())
        val photoOS = FileOutputStream(photo)

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, photoOS)
        photoOS.flush()
        photoOS.close()
        bitmap.recycle()
        return photo
    }

    @VisibleForTesting
    internal fun getVideoStoryCreateData(attach: CreateStoryAttachParams,
                                previewFile: File, backgroundFile: File): VideoStoryCreateData {
        // contentFile!! requires an accepted video. renderVideoParams must already be set by
        // StoryCreateClick.
        return VideoStoryCreateData(
            contentFile!!,
            attach.getType(),
            attach,
            accountManager.userId,
            backgroundFile,
            previewFile,
            renderVideoParams
        )
    }

    @VisibleForTesting
    internal fun getPhotoStoryCreateData(attach: CreateStoryAttachParams, photo: File): PhotoStoryCreateData {
        // A photo story uploads only the rendered JPEG; the original picked file is not sent.
        return PhotoStoryCreateData(
            photo,
            attach.getType(),
            attach,
            accountManager.userId
        )
    }

    private fun getCreateStoryVideoParams(event: StoriesUIEvent.Click.StoryCreateClick): RenderVideoParams {
        // Example: a 1080×1920 bitmap gives ratio 0.5625, so 720 / 0.5625 = 1280, halved to 640,
        // then doubled to 1280. The halve-truncate-double keeps the height even.
        val aspectRatio = event.renderdBitmap.width.toFloat() / event.renderdBitmap.height
        val videoWidth = VIDEO_QUALITY_720P
        val videoHeight = (VIDEO_QUALITY_720P / aspectRatio / 2).toInt() * 2

        // The shorter view side is treated as the preview width and the longer as the preview
        // height, whatever the view orientation.
        val previewWidth = Math.min(event.viewWidth, event.viewHeight)
        val previewHeight = Math.max(event.viewWidth, event.viewHeight)

        // Translations are normalized to view size. For a 1080×1920 view the Y factor is 1, so
        // translationY is the offset divided by 1920.
        val translationX = event.videoTranslationX / event.viewWidth
        val translationY = event.videoTranslationY / (previewHeight * (event.viewWidth / previewWidth))

        // This carries the transform, the source video size, the current mute flag, the max
        // duration and the 720-wide output size.
        return RenderVideoParams(
            event.videoScale,
            event.videoRotation,
            translationX,
            translationY,
            videoSize.width,
            videoSize.height,
            viewState.muted,
            contentParams.videoMaxDuration.toLong(),
            videoWidth, videoHeight
        )
    }

    /**
     * Carries the video probe results out of the Single alongside the media type.
     */
    private data class VideoFileProcessResult(
        val preview: File,
        val size: Size,
        val durationMills: Long,
        val hasAudio: Boolean
    )
}
