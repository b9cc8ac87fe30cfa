/*
 * Lets a screen get photos and media from the system camera, an in-app camera, the system content
 * picker or an in-app image picker, and hands the results to caller-set callbacks as files in an
 * app directory. initMediaPicker must run first: it attaches the events delegate and context and
 * registers the in-app camera launcher. Requests post permission or start-activity events through
 * eventsDelegate. Their outcomes come back through accept as UI events, are routed by request
 * code, processed on the work executor (rotation fix, copying URIs into files) and delivered on
 * the main executor, either to the callbacks or back into the image picker. fileName and
 * pendingMaxCount link a launch to its later result, so saveState and restoreState carry them
 * across activity recreation.
 */
package com.selmetec.youla.presentation.delegate

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.normalizeRotation
import com.selmetec.youla.base.utils.ktx.showToast
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration.ContentType
import com.selmetec.youla.design.component.image_picker.ImagePickerContent
import com.selmetec.youla.design.component.image_picker.ImagePickerController
import com.selmetec.youla.design.component.image_picker.camera.CameraActivityResultContract
import com.selmetec.youla.media_picker.AccessResult
import com.selmetec.youla.media_picker.MediaSource
import com.selmetec.youla.media_picker.MimeType
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.intent.AppSettingsIntent
import com.selmetec.youla.presentation.provider.DirectoryManager
import com.selmetec.youla.presentation.utils.image.ImageUriManager
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Short alias for activity result events, matched in accept and unpacked in handleActivityResult.
 */
private typealias AR = BaseUiEvent.ActivityResult

/**
 * Every Rx subscription is added to disposables, which come from DisposableDelegateImpl through
 * interface delegation.
 */
class AndroidMediaPickerDelegateImpl @Inject constructor(
    private val androidImagePickerStringsDelegate: AndroidImagePickerStringsDelegate,
    private val app: Application,
    private val directoryManager: DirectoryManager,
    private val imageUriManager: ImageUriManager,
    private val executors: YExecutors,
    private val permissionsManager: PermissionsManager,
    private val imageLoader: ImageLoader,
    private val abConfigProvider: AbConfigProvider,
): AndroidMediaPickerDelegate, DisposableDelegate by DisposableDelegateImpl() {

    /**
     * The caller's pending permission request. showRationale decides whether a permanent denial
     * opens the go-to-settings dialog, and callback receives the outcome. The defaults (true,
     * no-op) mean outcomes that arrive before any request are dropped.
     */
    private class AccessRequest(
        val showRationale: Boolean = true,
        val callback: (AccessResult) -> Unit = { },
    )

    /**
     * Chooses the content filter of the gallery intent: Images sets only the intent type, while
     * All sets a broad type and narrows it with an explicit MIME list.
     */
    private sealed class MediaGalleryTypes {
        class Images(val type: String): MediaGalleryTypes()
        class All(val type: String, val types: Array<String>): MediaGalleryTypes()
    }

    /**
     * %d is replaced by the current milliseconds in formatWithTimestamp, so a value of 42 gives
     * image42.jpg.
     */
    private val imageNameFormat = "image%d.jpg"
    private val imageMimeType = "image/*"
    /**
     * Bundle keys used only by saveState and restoreState.
     */
    private val fileNameKey = "unique_file_name"
    private val pickerStateKey = "picker"

    /**
     * Each request*Access call replaces these, so only the latest caller of each kind hears the
     * outcome.
     */
    private var cameraAccess: AccessRequest = AccessRequest()
    private var storageAccess: AccessRequest = AccessRequest()

    /**
     * The callbacks start as no-ops, so results that arrive before a setter has run are silently
     * discarded.
     */
    private var onResult: (File, MimeType, MediaSource) -> Unit = ::noopResult
    private var onMultipleResult: (List<File>, List<MimeType>) -> Unit = ::noopMultipleResult
    private var onCustomAction: (ActionSheetItem) -> Unit = ::noopCustomAction
    private var onCancel: () -> Unit = ::noopCancel
    /**
     * The camera writes to File(dir, fileName), and the result handlers rebuild that same
     * path from fileName. It must not change between launching the camera and handling its result,
     * and it is saved in saveState so the path still resolves after the activity is recreated.
     */
    private var fileName: String = formatWithTimestamp(imageNameFormat)
    /**
     * Used unless initMediaPicker receives a non-null directory name.
     */
    private var imageDirName: String = "default_media"

    /**
     * Set by initMediaPicker. requestImagePicker throws while it is null, and restoreState then
     * skips the picker state.
     */
    private var callerContext: Context? = null

    var eventsDelegate: EventsDelegate? = null

    /**
     * Recomputed on every read from the current imageDirName, so launching and result handling
     * reach the same folder only while that name stays the same.
     */
    override val dir: File get() = directoryManager.createNewDirectory(imageDirName)

    /**
     * Stays null until initMediaPicker runs, and launchCameraCapture does nothing in that case.
     */
    private var cameraLauncher: ActivityResultLauncher<String>? = null
    /**
     * Gallery selection limit, set by startGalleryIntent and applied once to the next gallery
     * result; 0 means no trimming.
     */
    private var pendingMaxCount = 0

    /**
     * Built on first use. saveState checks isInitialized so that a picker that was never opened
     * saves no state.
     */
    private val imagePickerControllerLazy: Lazy<ImagePickerController> = lazyNone(::createImagePickerController)

    /**
     * Must be called before the caller is started, because AndroidX only allows
     * registerForActivityResult before that point; call it again after recreation to reattach.
     */
    override fun initMediaPicker(
        eventsDelegate: EventsDelegate,
        context: Context,
        activityResultCaller: ActivityResultCaller,
        imageDirName: String?,
    ) {
        this.eventsDelegate = eventsDelegate
        callerContext = context
        imageDirName?.let { this.imageDirName = it }

        cameraLauncher = activityResultCaller.registerForActivityResult(
            CameraActivityResultContract(),
            ::onCameraCaptured
        )
    }

    /**
     * Reports only whether the permission is granted; it does not check for camera hardware.
     */
    override fun isCameraAvailable(): Boolean = permissionsManager.isPermissionsGranted(REQUEST_CAMERA_ACCESS)

    override fun isEnoughMemory(requiredBytes: Long): Boolean = directoryManager.isFreeSpaceAvailable(dir, requiredBytes)

    override fun isReadImagesAvailable(): Boolean = permissionsManager.isPermissionsGranted(REQUEST_READ_IMAGES_ACCESS)

    // For Android 14+ check if the option "Read selected photos" is available
    override fun isReadSelectedMediaAvailable(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
        permissionsManager.isPermissionsGranted(REQUEST_READ_SELECTED_MEDIA)

    /**
     * The answer comes back through accept as a PermissionsResult and reaches the stored callback
     * in handleCameraPermission. With no eventsDelegate nothing is posted and the callback never
     * fires.
     */
    override fun requestCameraAccess(showRationale: Boolean, onAccessResult: (AccessResult) -> Unit) {
        cameraAccess = AccessRequest(showRationale = showRationale, callback = onAccessResult)
        eventsDelegate?.postEvent(permissionsManager.getRequestPermission(REQUEST_CAMERA_ACCESS))
    }

    /**
     * The photo is handled under TAKE_PHOTO_REQUEST_ID in handleActivityResult and delivered to
     * onResult with MediaSource.CAMERA.
     */
    override fun requestCameraImage() = startCameraIntent(TAKE_PHOTO_REQUEST_ID)

    override fun requestImagePicker(config: ImagePickerConfiguration) {
        // Throws IllegalStateException when initMediaPicker has not run.
        val context = checkNotNull(callerContext) { "callerContext is not attached" }
        getImagePickerController().show(context, config)
    }

    /**
     * Storage counterpart of requestCameraAccess. On Android 14+, partial photo access also counts
     * as granted in handleStoragePermission.
     */
    override fun requestReadImagesAccess(showRationale: Boolean, onAccessResult: (AccessResult) -> Unit) {
        storageAccess = AccessRequest(showRationale = showRationale, callback = onAccessResult)
        eventsDelegate?.postEvent(permissionsManager.getRequestPermission(REQUEST_READ_IMAGES_ACCESS))
    }

    override fun requestStorageImage() = startGalleryIntent(
        maxCount = 1,
        mediaGalleryTypes = MediaGalleryTypes.Images(imageMimeType),
        requestCode = GET_MEDIA_REQUEST_ID,
    )

    /**
     * The broad type lets the content picker show every file, while EXTRA_MIME_TYPES limits the
     * choice to the listed image and video types.
     */
    override fun requestStorageMedia() = startGalleryIntent(
        maxCount = 1,
        mediaGalleryTypes = MediaGalleryTypes.All(
            type = "*/*",
            types = arrayOf(
                MimeType.JPEG.mimeTypeName,
                MimeType.MKV.mimeTypeName,
                MimeType.MP4.mimeTypeName,
                MimeType.THREEGPP.mimeTypeName,
                MimeType.WEBM.mimeTypeName,
            ),
        ),
        requestCode = GET_MEDIA_REQUEST_ID,
    )

    /**
     * maxSelectable must be at least 1. Values above 1 allow multiple selection, and extra picks
     * are trimmed with a toast when the result arrives.
     */
    override fun requestStorageMultipleImage(maxSelectable: Int) =
        startGalleryIntent(
            maxCount = maxSelectable,
            mediaGalleryTypes = MediaGalleryTypes.Images(imageMimeType),
            requestCode = GET_MEDIA_REQUEST_ID,
        )

    /**
     * The limit and fileName are restored before the context check, so they survive even when the
     * picker state cannot be. A null bundle or a missing key leaves the limit at 0.
     */
    override fun restoreState(savedState: Bundle?) {
        pendingMaxCount = savedState?.getInt(KEY_MAX_COUNT_GALLERY) ?: 0
        savedState?.getString(fileNameKey)?.let { fileName = it }
        val context = this.callerContext
        if (context == null) {
            Timber.e(NullPointerException("callerContext"))
            return
        }
        // The picker state is restored only when saveState wrote it, that is when the picker had
        // been created.
        savedState?.getBundle(pickerStateKey)?.let {
            getImagePickerController().onRestoreState(context, it)
        }
    }

    /**
     * fileName is saved so that a camera result arriving after recreation still finds the file it
     * was written to.
     */
    override fun saveState(outState: Bundle) {
        outState.putInt(KEY_MAX_COUNT_GALLERY , pendingMaxCount)
        outState.putString(fileNameKey, fileName)
        if (imagePickerControllerLazy.isInitialized()) {
            val state = Bundle()
            imagePickerControllerLazy.value.onSaveState(state)
            outState.putBundle(pickerStateKey, state)
        }
    }

    override fun setOnCancelPick(callback: () -> Unit) {
        onCancel = callback
    }

    override fun setOnCustomAction(callback: (ActionSheetItem) -> Unit) {
        this.onCustomAction = callback
    }

    override fun setOnGetMultipleResult(callback: (List<File>, List<MimeType>) -> Unit) {
        this.onMultipleResult = callback
    }

    override fun setOnGetResult(callback: (File, MimeType, MediaSource) -> Unit) {
        onResult = callback
    }

    /**
     * Null events and event types not listed here are ignored.
     */
    override fun accept(t: UIEvent?) {
        t ?: return
        when (t) {
            is AR -> handleActivityResult(t)
            is BaseUiEvent.PermissionsResult -> {
                handlePermissionsResult(t)
            }
            is BaseUiEvent.SendToSettingsDialogNegativeClick -> {
                // Dismissing the go-to-settings dialog reports denial to the gallery requester for
                // the gallery code; every other code goes to the camera requester.
                if (isGalleryPermission(t.requestCode)) {
                    storageAccess.callback(AccessResult.AccessDenied(PermissionDenied()))
                } else {
                    cameraAccess.callback(AccessResult.AccessDenied(PermissionDenied()))
                }
            }
            is BaseUiEvent.OnReturnFromSettingsWithNoPermission -> {
                // Same routing as the dismissal case, but the cause tells the caller the user came
                // back from settings without granting.
                if (isGalleryPermission(t.requestCode)) {
                    storageAccess.callback(AccessResult.AccessDenied(ReturnToAppWithNoPermission()))
                } else {
                    cameraAccess.callback(AccessResult.AccessDenied(ReturnToAppWithNoPermission()))
                }
            }
            else -> {}
        }
    }

    private fun onCancelPick() = onCancel.invoke()

    private fun isGalleryPermission(requestCode: Int): Boolean =
        requestCode == REQUEST_READ_IMAGES_ACCESS

    private fun handleActivityResult(activityResult: AR) {
        // Any non-OK result calls onCancel before the request code is examined.
        if (activityResult.resultCode != Activity.RESULT_OK) {
            onCancelPick()
            return
        }

        when (activityResult.requestCode) {
            TAKE_PHOTO_REQUEST_ID, TAKE_PHOTO_CUSTOM_CAMERA_REQUEST_ID -> {
                // Rebuilt from the fileName chosen when the camera was launched, which is why that
                // name is persisted.
                val photoFile = File(dir, fileName)
                // Photos requested by the image picker go back to it, others are delivered as a result
                val isFromImagePicker = activityResult.requestCode == TAKE_PHOTO_CUSTOM_CAMERA_REQUEST_ID
                // Rotation is normalized on the work executor and the outcome is handled on the
                // main one; a failure is logged and reported as a cancel.
                disposables += Single.just(photoFile)
                    .map { it.normalizeRotation() }
                    .subscribeOn(executors.work())
                    .observeOn(executors.main())
                    .doOnSuccess { file ->
                        if (isFromImagePicker) {
                            val imagePickerContent = ImagePickerContent.File(file)
                            getImagePickerController().addContentFromCamera(imagePickerContent, imagePickerContent, 0L)
                        } else {
                            onResult(file, MimeType.JPEG, MediaSource.CAMERA)
                        }
                    }.subscribe({ }, { error ->
                        Timber.e(error)
                        onCancelPick()
                    })
            }
            GET_MEDIA_REQUEST_ID, GET_MEDIA_CUSTOM_REQUEST_ID -> {
                // A result without data ends here without calling onCancel.
                val intent = activityResult.data ?: return
                // Multi-select results arrive in clipData, while a single pick may set only data;
                // for example, three picks give three clipData items.
                var imageUris = mutableListOf<Uri>()
                intent.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) imageUris.add(clipData.getItemAt(i).uri)
                }
                if (imageUris.size == 0) {
                    imageUris.add(intent.data ?: return)
                }

                // Example: with a limit of 3 and 5 returned URIs, the first 3 are kept and a toast
                // is shown. The limit is then reset to 0 so later results are not trimmed.
                if (pendingMaxCount > 0) {
                    if (imageUris.size > pendingMaxCount) {
                        imageUris = imageUris.subList(0, pendingMaxCount)
                        app.showToast(androidImagePickerStringsDelegate.galleryMaxCount)
                    }
                    pendingMaxCount = 0
                }
                // The in-app picker receives the raw URIs and does its own loading, so nothing is
                // copied here.
                if (activityResult.requestCode == GET_MEDIA_CUSTOM_REQUEST_ID) {
                    getImagePickerController().onContentFromGallerySelected(imageUris.map { ImagePickerContent.Uri(it) })
                } else {
                    // Each URI is copied into a new file in dir named after its MIME type, then
                    // the list is collected. One item goes to onResult as STORAGE, more go to
                    // onMultipleResult.
                    disposables += Observable.fromIterable(imageUris)
                        .map {
                            val mimeType = app.contentResolver.getType(it)
                            Pair(
                                imageUriManager.transfer(
                                    fromUri = it,
                                    toFile = createTargetFile(mimeType),
                                ),
                                mimeTypeOf(mimeType)
                            )
                        }.toList()
                        .subscribeOn(executors.work())
                        .observeOn(executors.main())
                        .doOnSuccess { result ->
                            if (result.size == 1) {
                                result.first().let { onResult(it.first, it.second, MediaSource.STORAGE) }
                            } else {
                                onMultipleResult(result.map { it.first }, result.map { it.second })
                            }
                        }.subscribe({ }, { error ->
                            Timber.e(error)
                            onCancelPick()
                        })
                }
            }
        }
    }

    /**
     * Permission results for other request codes are ignored.
     */
    private fun handlePermissionsResult(permissionsResult: BaseUiEvent.PermissionsResult) {
        when (permissionsResult.requestCode) {
            REQUEST_READ_IMAGES_ACCESS -> handleStoragePermission(permissionsResult)
            REQUEST_CAMERA_ACCESS -> handleCameraPermission(permissionsResult)
            else -> {}
        }
    }

    private fun handleStoragePermission(result: BaseUiEvent.PermissionsResult) {
        // On Android 14+, access to selected photos counts as granted even when full read access
        // was refused.
        if (result.isAllPermissionsGranted || isReadSelectedMediaAvailable()) {
            storageAccess.callback(AccessResult.AccessGranted())
        } else if (result.hasAlwaysDeniedPermissions && storageAccess.showRationale) {
            eventsDelegate?.postEvent(
                BaseRouteEvent.ShowPermissionDeniedForeverDialog(
                    requestCode = result.requestCode,
                    titleId = R.string.storage_permission_is_denied,
                    messageId = R.string.storage_permission_deny_forever,
                    iconRes = DesignR.drawable.ic_files_circle_48,
                    onPositiveClick = { openAppSettingsFromStorage() }
                )
            )
        } else {
            storageAccess.callback(AccessResult.AccessDenied(PermissionDenied()))
        }
    }

    private fun openAppSettingsFromStorage() {
        // Opens the system settings page for this app so the user can grant storage access by
        // hand.
        AppSettingsIntent.createDefault().execute(app.applicationContext)
    }

    /**
     * Same three-way decision as handleStoragePermission, but without the Android 14+ partial
     * access case.
     */
    private fun handleCameraPermission(result: BaseUiEvent.PermissionsResult) {
        if (result.isAllPermissionsGranted) {
            cameraAccess.callback(AccessResult.AccessGranted())
        } else if (result.hasAlwaysDeniedPermissions && cameraAccess.showRationale) {
            eventsDelegate?.postEvent(
                BaseRouteEvent.ShowPermissionDeniedForeverDialog(
                    requestCode = result.requestCode,
                    titleId = R.string.camera_permission_is_denied,
                    messageId = R.string.camera_permission_deny_forever,
                    iconRes = DesignR.drawable.ic_photo_circle_48,
                    onPositiveClick = { openAppSettings() }
                )
            )
        } else {
            cameraAccess.callback(AccessResult.AccessDenied(PermissionDenied()))
        }
    }

    private fun openAppSettings() {
        AppSettingsIntent.createDefault().execute(app.applicationContext)
    }

    /**
     * Result of the in-app camera launcher. false reports a cancel, and true adds the
     * rotation-fixed photo to the image picker.
     */
    private fun onCameraCaptured(isCaptured: Boolean) {
        if (!isCaptured) {
            onCancelPick()
            return
        }
        val photoFile = File(dir, fileName)
        disposables += Single.just(photoFile)
            .map { it.normalizeRotation() }
            .subscribeOn(executors.work())
            .observeOn(executors.main())
            .doOnSuccess { file ->
                val imagePickerContent = ImagePickerContent.File(file)
                getImagePickerController().addContentFromCamera(imagePickerContent, imagePickerContent, 0L)
            }.subscribe()
    }

    /**
     * A fresh fileName is chosen before launching, and the contract receives the absolute path to
     * write to.
     */
    private fun launchCameraCapture() {
        fileName = formatWithTimestamp(imageNameFormat)
        val photoFile = File(dir, fileName)
        cameraLauncher?.launch(photoFile.absolutePath)
    }

    /**
     * The new file is exposed through a FileProvider URI with the authority packageName +
     * ".provider". When no activity can handle the intent, nothing is posted and no callback
     * fires.
     */
    private fun startCameraIntent(requestCode: Int) {
        fileName = formatWithTimestamp(imageNameFormat)
        val photoFile = File(dir, fileName)
        val photoURI: Uri = FileProvider.getUriForFile(
            app,
            app.packageName + ".provider",
            photoFile
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        // The camera app writes into a URI owned by this app, so it needs explicit write
        // permission before it is started.
        grantUriPermissions(intent, photoURI)
        if (intent.resolveActivity(app.packageManager) != null) {
            eventsDelegate?.postEvent(
                BaseServiceEvent.RequestStartActivityForResult(intent, requestCode)
            )
        }
    }

    /**
     * require throws IllegalArgumentException when maxCount is below 1. Otherwise the limit is
     * stored for the result handler, and EXTRA_ALLOW_MULTIPLE is set only when more than one item
     * may be chosen.
     */
    private fun startGalleryIntent(
        maxCount: Int,
        mediaGalleryTypes: MediaGalleryTypes,
        requestCode: Int
    ) {
        require(maxCount >= 1) { "maxCount < 1" }
        pendingMaxCount = maxCount
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            if (maxCount > 1) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            when (mediaGalleryTypes) {
                is MediaGalleryTypes.All -> {
                    type = mediaGalleryTypes.type
                    putExtra(Intent.EXTRA_MIME_TYPES, mediaGalleryTypes.types)
                }
                is MediaGalleryTypes.Images -> {
                    type = mediaGalleryTypes.type
                }
            }
        }
        // Unlike the camera path, a missing handler here is reported to the user with a toast.
        if (intent.resolveActivity(app.packageManager) != null) {
            eventsDelegate?.postEvent(
                BaseServiceEvent.RequestStartActivityForResult(intent, requestCode)
            )
        } else {
            app.showToast(androidImagePickerStringsDelegate.activityNotFound)
        }
    }

    private fun getImagePickerController(): ImagePickerController = imagePickerControllerLazy.value

    /**
     * Wires the in-app picker to this delegate. Its gallery requests use
     * GET_MEDIA_CUSTOM_REQUEST_ID with the picker's current count as the limit, and its camera
     * requests return photos into the picker. Its completed selection goes to
     * acceptContentFromImagePicker.
     */
    private fun createImagePickerController(): ImagePickerController {
        return AndroidImagePicker.createImagePickerController(
            root = this,
            app = app,
            imageLoader = imageLoader,
            executors = executors,
            requestGallery = { type, currentContentCount ->
                when (type) {
                    ContentType.Images -> startGalleryIntent(
                        maxCount = currentContentCount,
                        mediaGalleryTypes = MediaGalleryTypes.Images(imageMimeType),
                        requestCode = GET_MEDIA_CUSTOM_REQUEST_ID,
                    )
                }
            },
            requestCamera = { type, fromExternalApp ->
                when (type) {
                    ContentType.Images -> {
                        // The in-app camera is used only when the cached experiment flag is on and
                        // the picker did not ask for an external app; otherwise the system camera
                        // result is routed back to the picker.
                        if (abConfigProvider.provideAbTestConfigCached().tests.customCameraEnabled && !fromExternalApp) {
                            launchCameraCapture()
                        } else {
                            startCameraIntent(TAKE_PHOTO_CUSTOM_CAMERA_REQUEST_ID)
                        }
                    }
                }
            },
            onComplete = ::acceptContentFromImagePicker,
            onCustomActionItemClicked = { onCustomAction(it) },
        )
    }

    /**
     * Forwards a picker action-sheet click to the callback set by setOnCustomAction.
     */
    private fun onCustomAction(actionSheetItem: ActionSheetItem) {
        onCustomAction.invoke(actionSheetItem)
    }

    /**
     * URI items are copied into new files and marked STORAGE, while File items, which are camera
     * shots, are used as they are, with the MIME type taken from the file extension, and marked
     * CAMERA. Delivery happens on the main executor, and any failure is logged and reported as a
     * cancel.
     */
    internal fun acceptContentFromImagePicker(content: List<@JvmSuppressWildcards ImagePickerContent>) {
        disposables += Single
            .fromCallable {
                content.map { im ->
                    when (im) {
                        is ImagePickerContent.Uri -> {
                            val mimeType = app.contentResolver.getType(im.uri)
                            val file = createTargetFile(mimeType)
                            Triple(imageUriManager.transfer(im.uri, file), mimeTypeOf(mimeType), MediaSource.STORAGE)
                        }
                        is ImagePickerContent.File -> {
                            val extension = im.file.extension
                            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                            Triple(im.file, mimeTypeOf(type), MediaSource.CAMERA)
                        }
                    }
                }
            }
            .subscribeOn(executors.work())
            .observeOn(executors.main())
            .subscribe(::deliverResults) { error ->
                Timber.e(error)
                onCancelPick()
            }
    }

    /**
     * A single item keeps its source; for several, onMultipleResult receives only files and MIME
     * types. An empty list goes to onMultipleResult as two empty lists.
     */
    private fun deliverResults(result: List<Triple<File, MimeType, MediaSource>>) {
        if (result.size == 1) {
            result.first().let {onResult(it.first, it.second, it.third) }
        } else {
            onMultipleResult(result.map { it.first }, result.map { it.second })
        }
    }

    /**
     * Example: "video/mp4" gives the extension mp4 and the prefix video, so at 42 ms the file is
     * video42.mp4 inside dir.
     */
    private fun createTargetFile(mimeType: String?): File {
        val mime = MimeTypeMap.getSingleton()
        val extension = mime.getExtensionFromMimeType(mimeType)
        val mimeTypeFirstPart = mimeType?.split("/")?.first()
        val fileName  = formatWithTimestamp("$mimeTypeFirstPart%d.$extension")
        return File(dir, fileName)
    }

    private fun formatWithTimestamp(format: String): String {
        // Uses the current wall-clock milliseconds as the only varying part of the name.
        return String.format(format, System.currentTimeMillis())
    }

    /**
     * Unknown or null types map to MimeType.OTHER.
     */
    private fun mimeTypeOf(mimeType: String?): MimeType =
        MimeType.values().firstOrNull { it.mimeTypeName == mimeType } ?: MimeType.OTHER

    /**
     * MATCH_DEFAULT_ONLY matches the activities an implicit start could pick, so whichever camera
     * app handles the intent can write the photo.
     */
    private fun grantUriPermissions(fromIntent: Intent, toUri: Uri) {
        // Lets every app that can handle the intent read and write the output uri
        app.packageManager.queryIntentActivities(
            fromIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
            .forEach { resolveInfo ->
                app.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    toUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
    }

    /**
     * Causes carried inside AccessResult.AccessDenied that tell callers why access was refused.
     */
    class ReturnToAppWithNoPermission: Throwable()
    class PermissionDenied: Throwable()
}

/**
 * Bundle key for pendingMaxCount.
 */
private const val KEY_MAX_COUNT_GALLERY = "key_max_count_for_gallery"

/**
 * Permission request codes. Results are routed by these values, so they must stay distinct;
 * REQUEST_READ_SELECTED_MEDIA is only used to query the current grant.
 */
private const val REQUEST_CAMERA_ACCESS = 1611
private const val REQUEST_READ_IMAGES_ACCESS = 1614
private const val REQUEST_READ_SELECTED_MEDIA = 1619

/**
 * Activity request codes. The CUSTOM variants send results back into the in-app picker, and the
 * others send them to the caller's callbacks.
 */
private const val TAKE_PHOTO_REQUEST_ID = 500
private const val TAKE_PHOTO_CUSTOM_CAMERA_REQUEST_ID = 501
private const val GET_MEDIA_REQUEST_ID = 800
private const val GET_MEDIA_CUSTOM_REQUEST_ID = 801

/**
 * No-op defaults used until the matching setter is called.
 */
private fun noopCancel() = Unit

private fun noopCustomAction(actionSheetItem: ActionSheetItem) = Unit

private fun noopMultipleResult(file: List<File>, mime: List<MimeType>) = Unit

private fun noopResult(file: File, mime: MimeType, source: MediaSource) = Unit
