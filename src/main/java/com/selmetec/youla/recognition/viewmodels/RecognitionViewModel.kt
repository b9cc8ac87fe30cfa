/*
 * Drives a photo recognition screen: it asks the user for a photo from camera or gallery, checks
 * that the file decodes, uploads it through the media upload manager and sends the uploaded image
 * id to the recognition repository. Upload results come back through the subscription made in
 * init, and an ImageComplete calls recognize, which also waits for the UI to report the image as
 * loaded before it asks the repository. Screen state lives in viewState and goes out through
 * viewStatePublisher only when it changes. Every UI event except Retry is passed on to the bottom
 * sheet view model, which also receives the recognized subcategories and shares the route stream.
 */
package com.selmetec.youla.recognition.viewmodels

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.image.ImageSource
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.providers.FieldsItemsLoader
import com.selmetec.youla.providers.MediaUploadManagerProvider
import com.selmetec.youla.providers.ProductPublishInteractor
import com.selmetec.youla.recognition.R
import com.selmetec.youla.recognition.analytics.RecognitionAnalytics
import com.selmetec.youla.recognition.data.RecognitionRepository
import com.selmetec.youla.recognition.data.models.Subcategory
import com.selmetec.youla.recognition.ui.RecognitionUIEvent
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.isVerticalPhoto
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.io.File
import java.util.Locale
import javax.inject.Inject

class RecognitionViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val mediaUploadManagerProvider: MediaUploadManagerProvider,
    private val recognitionRepository: RecognitionRepository,
    private val recognitionAnalytics: RecognitionAnalytics,
    fieldItemsLoader: FieldsItemsLoader,
    costFormatter: CostFormatter,
    abConfigProvider: AbConfigProvider,
    productPublishInteractor: ProductPublishInteractor,
    locale: Locale
) : BaseVm() {
    /**
     * Bundle keys under which the picked file path and the waiting-for-result flag survive process
     * recreation.
     */
    private val PICKED_FILE = YIntent.ExtraKeys.BASE_EXTRA + "pickedFile"
    private val SHOULD_WAIT_ACTIVITY_RESULT = YIntent.ExtraKeys.BASE_EXTRA + "shouldWaitActivityResult"
    /**
     * Sentinel compared by value with viewState: while they are equal, Create treats the call as a
     * first creation and not as a rotation of a live view model.
     */
    private val DEFAULT_STATE = RecognitionViewState()
    /**
     * A RepickPhoto coming from the bottom sheet reopens the camera or gallery chooser.
     */
    private val serviceEventConsumer = Consumer<ServiceEvent> {
        if (it is RecognitionServiceEvent.RepickPhoto) {
            showPickPhotoBottomSheet()
        }
    }
    /**
     * A PublishProcessor keeps no last value, so a new subscriber sees nothing until the next
     * post; this is why Create posts the current state again.
     */
    private val viewStatePublisher = PublishProcessor.create<RecognitionViewState>()

    val bottomSheetViewModel = RecognitionBottomSheetViewModel(
        resourceProvider = resourceProvider,
        schedulersFactory = schedulersFactory,
        recognitionRepository = recognitionRepository,
        fieldItemsLoader = fieldItemsLoader,
        costFormatter = costFormatter,
        abConfigProvider = abConfigProvider,
        productPublishInteractor = productPublishInteractor,
        recognitionAnalytics = recognitionAnalytics,
        locale = locale
    )

    val viewStateFlowable: Flowable<RecognitionViewState> get() = viewStatePublisher
    val routeEvent: Flowable<YRouteEvent> get() = routeEvents.mergeWith(bottomSheetViewModel.routeEvents)

    private var uploadImageDisposable: Disposable? = null
    private var processFileDisposable: Disposable? = null
    private var recognizeDisposable: Disposable? = null
    private var consumeServiceEventDisposable: Disposable? = null

    /**
     * Overwritten on first Create from the creation data and again by each chooser click;
     * pickContent reads it.
     */
    private var contentSource = ContentSource.CAMERA

    /**
     * Key of the file in the upload queue; it is cleared on ImageComplete, so onCleared only
     * removes uploads that have not finished.
     */
    private var pickedImageId: String? = null
    private var pickedFile: File? = null
    private var uploadedImage: FeatureImage? = null
    private var imageLoadedToUI: Boolean = false
    /**
     * Recognition needs both an uploaded image and a loaded preview; this flag remembers an upload
     * that finished before the preview did.
     */
    private var startRecognitionAfterImageLoaded: Boolean = false
    /**
     * Null means not recognized; isRecognized and the DialogDismiss branch depend on this.
     */
    private var subcategories: List<Subcategory>? = null

    internal var viewState = DEFAULT_STATE
    /**
     * True while the camera or gallery activity is open; saved so that a recreated screen neither
     * relaunches the picker nor closes itself.
     */
    private var shouldWaitOnActivityResult = false

    /**
     * Set when the user is sent to app settings, so the next Start launches the picker again.
     */
    private var needRecheckPermission = false
    /**
     * Ensures the "denied forever" dialog is offered only once per view model; any later denial
     * closes the screen.
     */
    private var alreadyAskForPermission = false
    /**
     * Set only on the first Create; uploadImage reads it, so Create must come before any upload.
     */
    private lateinit var folder: String

    /**
     * These instances are matched against the clicked item in ActionDialogItemClick.
     */
    private val actionCamera = ActionsBottomSheetItem(
        resourceProvider.resources,
        R.drawable.ic_photo,
        R.string.make_photo
    )
    private val actionGallery = ActionsBottomSheetItem(
        resourceProvider.resources,
        R.drawable.ic_gallery,
        R.string.choose_from_gallery
    )

    init {
        uploadImageDisposable = mediaUploadManagerProvider.getUpdates().subscribe {
            when (it) {
                is MediaUploadManagerProvider.Action.Start -> {
                    // A new upload is starting, so the previous image must not be sent for
                    // recognition.
                    uploadedImage = null
                }
                is MediaUploadManagerProvider.Action.Progress -> {
                }
                // Only photos are uploaded here; video results belong to other screens.
                is MediaUploadManagerProvider.Action.VideoComplete,
                is MediaUploadManagerProvider.Action.RenderComplete -> {
                }
                is MediaUploadManagerProvider.Action.ImageComplete -> {
                    uploadedImage = it.featureImage
                    // Clearing the id keeps onCleared from removing a finished upload from the
                    // queue; pickedImageId stays set after an Error, which lets Retry upload
                    // again.
                    pickedImageId = null
                    recognize()
                }
                is MediaUploadManagerProvider.Action.Error -> {
                    // uploadedImage is cleared by Start, so the id reported here may be null.
                    recognitionAnalytics.recognitionError(uploadedImage?.id)
                    updateViewStateAndPost(viewState.copy(
                        showProgress = false,
                        showError = true,
                        errorButtonText = resourceProvider.getString(R.string.retry),
                        errorText = resourceProvider.getString(R.string.recognition_upload_error)
                    ))
                }
            }
        }
        consumeServiceEventDisposable = bottomSheetViewModel.serviceEvents.subscribe(serviceEventConsumer)
    }

    override fun onCleared() {
        super.onCleared()
        recognizeDisposable?.dispose()
        processFileDisposable?.dispose()
        uploadImageDisposable?.dispose()
        consumeServiceEventDisposable?.dispose()
        // Only an upload that never completed still has an id here, and only that one is taken out
        // of the queue.
        pickedImageId?.let { mediaUploadManagerProvider.removeFromQueue(it) }
        mediaUploadManagerProvider.unsubscribeFromUploadEvents()
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Create -> {
                val creationData = event.data as RecognitionActivityCreateData
                // On a rotation of a live view model, the source and folder it already holds are
                // kept.
                if (viewState == DEFAULT_STATE) {
                    contentSource = creationData.contentSource
                    folder = creationData.folder
                }
                // Restoration after recreation: a saved file that still exists is processed again;
                // with no file the screen closes, unless a picker result is still due.
                if (creationData.savedState != null && viewState == DEFAULT_STATE) {
                    val file = creationData.savedState!!.getString(PICKED_FILE)?.let { File(it) }
                    shouldWaitOnActivityResult = creationData.savedState!!.getBoolean(SHOULD_WAIT_ACTIVITY_RESULT)
                    postViewState()
                    if (file != null && file.exists()) {
                        processFile(file)
                    } else if (!shouldWaitOnActivityResult) {
                        postEvent(BaseRouteEvent.Close())
                    }
                } else {
                    startPickContentIfNeed()
                    postViewState()
                }
            }
            is BaseUiEvent.Start -> {
                if (needRecheckPermission) {
                    pickContent()
                    needRecheckPermission = false
                }
            }
            is BaseUiEvent.Retry -> {
                when {
                    // Retry goes back to the step that failed. After a recognition error (image
                    // uploaded, preview loaded) it recognizes again; after an upload error the id
                    // is still set, so it uploads again; after a bad image or a BadImageException
                    // the flow was reset, so it opens the chooser.
                    uploadedImage != null && imageLoadedToUI -> recognize()
                    pickedImageId != null -> uploadImage()
                    else -> showPickPhotoBottomSheet()
                }
                // retry is handled here only, the bottom sheet doesn't get it
                return
            }
            is BaseUiEvent.NavigationBack -> postEvent(BaseRouteEvent.Close())
            is BaseUiEvent.OpenAppSettingsClick -> {
                needRecheckPermission = true
                postEvent(BaseRouteEvent.AppSettings())
            }
            is BaseUiEvent.DialogDismiss -> {
                when {
                    // Dismissing a dialog with nothing picked, uploading or shown closes the
                    // screen, unless the user went to settings or a picker result is pending; with
                    // results already present it shows the results sheet again.
                    isPickingImageBreaking() && !needRecheckPermission && !shouldWaitOnActivityResult ->
                        postEvent(BaseRouteEvent.Close())
                    isRecognized() -> {
                        updateViewStateAndPost(viewState.copy(
                            showBottomSheet = true
                        ))
                    }
                }
            }
            is BaseUiEvent.ActivityResult -> {
                shouldWaitOnActivityResult = false
                // A cancelled picker with no image in progress leaves the screen with nothing to
                // show, so it closes.
                if (isPickingImageBreaking() && event.resultCode == Activity.RESULT_CANCELED) {
                    postEvent(BaseRouteEvent.Close())
                }
            }
            is BaseUiEvent.SaveState -> {
                // Only a file that passed the decode check in processFile is in viewState, so only
                // such a file is saved.
                viewState.pickedFile?.let { event.bundle.putString(PICKED_FILE, it.absolutePath) }
                event.bundle.putBoolean(SHOULD_WAIT_ACTIVITY_RESULT, shouldWaitOnActivityResult)
            }
            is BaseUiEvent.PermissionsResult -> {
                // Runtime permissions exist only from M on; earlier platforms skip this.
                if (!event.isAllPermissionsGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    var needFinish = true
                    if (!alreadyAskForPermission) {
                        event.permissions.forEach {
                            // A permission that is denied and has no rationale to show counts as
                            // denied forever. Each such permission posts its own dialog and keeps
                            // the screen open. If every denied permission could still show a
                            // rationale, needFinish stays true and the screen closes.
                            if (!it.isGranted && !it.isShouldShowRationale) {
                                alreadyAskForPermission = true
                                needFinish = false
                                when (it.permission) {
                                    Manifest.permission.CAMERA ->
                                        postEvent(YServiceEvent.ShowPermissionForeverDeniedDialog(
                                            resourceProvider.getString(R.string.camera_permission_is_denied),
                                            resourceProvider.getString(R.string.camera_permission_deny_forever)
                                        ))
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE ->
                                        postEvent(YServiceEvent.ShowPermissionForeverDeniedDialog(
                                            resourceProvider.getString(R.string.storage_permission_is_denied),
                                            resourceProvider.getString(R.string.storage_permission_deny_forever)
                                        ))
                                }
                            }
                        }
                    }
                    if (needFinish) {
                        postEvent(BaseRouteEvent.Close())
                    }
                }
            }
            is BaseUiEvent.ActionDialogItemClick -> {
                when (event.actionsBottomSheetItem) {
                    actionCamera -> {
                        contentSource = ContentSource.CAMERA
                        pickContent()
                        // pickContent runs before the reset; the reset does not touch
                        // contentSource or shouldWaitOnActivityResult, so the launch is
                        // unaffected.
                        resetPickImageFlow()
                        updateViewStateAndPost(viewState.copy(
                            pickedFile = null
                        ))
                    }
                    actionGallery -> {
                        contentSource = ContentSource.GALLERY
                        pickContent()
                        resetPickImageFlow()
                        updateViewStateAndPost(viewState.copy(
                            pickedFile = null
                        ))
                    }
                }
            }
            is BaseUiEvent.LocalFilePicked -> {
                // Only the first returned file is used; an empty result is ignored.
                event.result.files.firstOrNull()?.let { processFile(it) }
            }
            is RecognitionUIEvent.ImageLoaded -> {
                imageLoadedToUI = true
                updateViewStateAndPost(viewState.copy(
                    imageVisible = true,
                    progressHint = resourceProvider.getString(R.string.recognition_scan_photo)
                ))
                // Finishes a recognition that recognize deferred because the upload ended before
                // the preview was shown.
                if (startRecognitionAfterImageLoaded) {
                    startRecognitionAfterImageLoaded = false
                    recognize()
                }
            }
            is RecognitionUIEvent.ImageLoadFail -> {
                handleBadImage()
            }
        }
        bottomSheetViewModel.accept(event)
    }

    /**
     * The decode check and the upload start together: the upload does not wait for the bounds
     * check. A failed check goes to handleBadImage, which clears the pick state.
     */
    private fun processFile(pickedFile: File) {
        updateViewStateAndPost(viewState.copy(
            pickedFile = null,
            showProgress = true,
            progressHint = null,
            showError = false,
            errorButtonText = null,
            errorText = null,
            showBottomSheet = false
        ))
        // Drops a pending check of an earlier file so that its late result cannot overwrite the
        // state for this one.
        processFileDisposable?.dispose()
        processFileDisposable = Single.fromCallable {
            BitmapFactory.Options().apply {
                // inJustDecodeBounds reads only the dimensions without allocating pixels;
                // BitmapFactory leaves outWidth and outHeight at -1 when it cannot decode the
                // file.
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(pickedFile.absolutePath, this)
            }
        }
            .transform(schedulersFactory)
            .subscribe(Consumer {
                if (it.outWidth == -1 || it.outHeight == -1) {
                    handleBadImage()
                } else {
                    // pickedFile is published only after the check passes, so the UI never gets a
                    // file that will not decode.
                    updateViewStateAndPost(viewState.copy(
                        useCrop = it.isVerticalPhoto(),
                        pickedFile = pickedFile
                    ))
                }
            }, Consumer {
                handleBadImage()
            })
        // Clears the previous image's upload, id and subcategories before the new file takes their
        // place.
        resetPickImageFlow()
        this.pickedFile = pickedFile
        // File.hashCode depends on the path, so picking the same path again gives the same queue
        // id.
        this.pickedImageId = this.pickedFile.hashCode().toString()
        uploadImage()
    }

    internal fun updateViewStateAndPost(newState: RecognitionViewState) {
        // Equal states are not re-posted, so repeated calls with unchanged fields send nothing.
        if (newState != viewState) {
            viewState = newState
            postViewState()
        }
    }

    private fun recognize() {
        if (imageLoadedToUI) {
            // Without a finished upload there is nothing to recognize, and nothing is deferred
            // either; the next ImageComplete calls this again.
            val image = uploadedImage ?: return
            updateViewStateAndPost(viewState.copy(
                showProgress = true,
                showError = false,
                showBottomSheet = false
            ))
            recognizeDisposable?.dispose()
            recognizeDisposable = recognitionRepository.recognizePhoto(image.id)
                .transform(schedulersFactory)
                .subscribe({
                    subcategories = it
                    updateViewStateAndPost(viewState.copy(
                        showProgress = false,
                        showError = false,
                        showBottomSheet = isRecognized()
                    ))
                    // The bottom sheet builds its content from the subcategories together with the
                    // uploaded image and the content source.
                    uploadedImage?.let { bottomSheetViewModel.handleSubcategoriesChanged(subcategories!!, it, contentSource) }
                }, {
                    recognitionAnalytics.recognitionError(image.id)
                    if (it is RecognitionRepository.BadImageException) {
                        // The reset clears uploadedImage and pickedImageId, so the next Retry
                        // opens the chooser instead of sending the same image again.
                        resetPickImageFlow()
                        updateViewStateAndPost(viewState.copy(
                            showProgress = false,
                            showError = true,
                            errorButtonText = resourceProvider.getString(R.string.retry),
                            errorText = resourceProvider.getString(R.string.recognition_bad_image_quality),
                            showBottomSheet = false
                        ))
                    } else {
                        updateViewStateAndPost(viewState.copy(
                            showProgress = false,
                            showError = true,
                            errorButtonText = resourceProvider.getString(R.string.retry),
                            errorText = it.getMessageType(resourceProvider),
                            showBottomSheet = false
                        ))
                    }
                })
        } else {
            startRecognitionAfterImageLoaded = true
        }
    }

    private fun uploadImage() {
        val id = pickedImageId
        val file = pickedFile
        // Both are cleared by resetPickImageFlow and handleBadImage, and then nothing is uploaded.
        if (id != null && file != null) {
            mediaUploadManagerProvider.upload(id, file, ImageSource.PRODUCT, folder)
        }
    }

    private fun postViewState() {
        viewStatePublisher.onNext(viewState)
    }

    private fun startPickContentIfNeed() {
        // On first creation with no image yet, the picker is opened at once, but not while an
        // earlier launch is still awaiting its result.
        if (isNeedPickImage() && !shouldWaitOnActivityResult) {
            pickContent()
        }
    }

    /**
     * Sources other than camera and gallery launch nothing and leave shouldWaitOnActivityResult as
     * it was.
     */
    private fun pickContent() {
        when (contentSource) {
            ContentSource.CAMERA -> {
                shouldWaitOnActivityResult = true
                postEvent(BaseRouteEvent.PhotoFromCamera())
            }
            ContentSource.GALLERY -> {
                shouldWaitOnActivityResult = true
                postEvent(BaseRouteEvent.PhotoFromGallery())
            }
            else -> { }
        }
    }

    private fun handleBadImage() {
        recognitionAnalytics.recognitionError(uploadedImage?.id)
        // uploadedImage is kept, but with imageLoadedToUI false and no id, Retry falls through to
        // the chooser.
        pickedImageId = null
        pickedFile = null
        imageLoadedToUI = false
        updateViewStateAndPost(viewState.copy(
            pickedFile = null,
            showProgress = false,
            progressHint = null,
            showError = true,
            errorButtonText = resourceProvider.getString(R.string.retry),
            errorText = resourceProvider.getString(R.string.recognition_bad_image)
        ))
    }

    private fun showPickPhotoBottomSheet() {
        updateViewStateAndPost(viewState.copy(
            showBottomSheet = false
        ))
        postEvent(YServiceEvent.ShowActionsBottomSheet(
            title = null,
            description = null,
            list = listOf(actionCamera, actionGallery)
        ))
    }

    /**
     * True when no file is queued or in upload and no upload has completed.
     */
    private fun isNeedPickImage() = pickedImageId == null && uploadedImage == null

    /**
     * Also requires no verified file in the view state; DialogDismiss and ActivityResult close the
     * screen only when this is true.
     */
    private fun isPickingImageBreaking() = isNeedPickImage() && viewState.pickedFile == null
    private fun isRecognized() = subcategories != null

    /**
     * Changes only the flow fields, not viewState; each caller posts its own state update
     * afterwards.
     */
    internal fun resetPickImageFlow() {
        pickedImageId = null
        uploadedImage = null
        pickedFile = null
        imageLoadedToUI = false
        subcategories = null
    }

    /**
     * Payload of the Create event; savedState is non-null only when the screen is being recreated.
     */
    class RecognitionActivityCreateData constructor(
        val contentSource: ContentSource,
        val savedState: Bundle?,
        val folder: String
    )
}
