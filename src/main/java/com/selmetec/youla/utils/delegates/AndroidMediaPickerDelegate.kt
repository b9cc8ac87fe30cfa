/*
 * Acts as the platform side of the media picker: requests for the camera, the gallery and
 * permissions become events posted through eventsDelegate, and their outcomes return later as UI
 * events passed to accept. Callbacks set by the picker are stored and called when those outcomes
 * arrive, so they must be set before a request is made and eventsDelegate must be set for anything
 * to launch. Camera captures write to a file in dir named from the current time; gallery picks are
 * copied into new files on the work scheduler and delivered on the main scheduler. saveState and
 * restoreState carry the pending file name and the gallery limit across recreation.
 */
package com.selmetec.youla.utils.delegates

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.base.resources.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import com.selmetec.youla.intent.AppSettingsIntent
import com.selmetec.youla.media_picker.AccessResult
import com.selmetec.youla.media_picker.MediaPicker
import com.selmetec.youla.media_picker.MediaSource
import com.selmetec.youla.media_picker.MimeType
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.provider.DirectoryManager
import com.selmetec.youla.utils.image.ImageUriManager
import com.selmetec.youla.utils.ktx.normalizeRotation
import com.selmetec.youla.utils.ktx.showToast
import com.selmetec.youla.utils.permission.PermissionsManager
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.io.File
import javax.inject.Inject
import timber.log.Timber



/**
 * Results arrive only if this consumer is subscribed to the screen's UI events; copy and rotation
 * subscriptions are added to the delegated disposables.
 */
class AndroidMediaPickerDelegate @Inject constructor(
    private val stringsDelegate: AndroidImagePickerStringsDelegate,
    private val app: Application,
    private val directoryManager: DirectoryManager,
    private val imageUriManager: ImageUriManager,
    private val schedulersFactory: SchedulersFactory,
    private val permissionsManager: PermissionsManager
) : MediaPicker.PlatformDelegate, DisposableDelegate by DisposableDelegateImpl(), Consumer<UIEvent> {
    /**
     * accept routes results by these codes, so each must stay distinct from the others and from
     * codes other components use.
     */
    companion object {
        private const val REQUEST_CAMERA_IMAGE = 500
        private const val REQUEST_CAMERA_VIDEO = 700
        private const val REQUEST_STORAGE = 800

        private const val REQUEST_PERMISSION_CAMERA = 1611
        private const val REQUEST_PERMISSION_CAMERA_IMAGE_LIB = 1614
        private const val REQUEST_PERMISSION_CAMERA_MEDIA_LIB = 1615
    }

    /**
     * Subfolder passed to directoryManager; later captures and copies go wherever it points when
     * dir is next read.
     */
    var dirName = "media"

    /**
     * Gallery result limit; 0 means no trimming. Set on each gallery launch and reset after the
     * first result that uses it.
     */
    private var maxGalleryCount: Int = 0
    /**
     * Every launch and permission request is posted through this with a safe call, so while it is
     * null requests are silently dropped.
     */
    var eventsDelegate: EventsDelegate? = null
    /**
     * %d is filled with System.currentTimeMillis() by formatFileName.
     */
    private val photoNameFormat = "image%d.jpg"
    private val videoNameFormat = "video%d.mp4"
    private val imageMimeType = "image/*"

    /**
     * Builds a time-stamped name from the MIME type: video/mp4 gives video<millis>.mp4, with the
     * extension taken from MimeTypeMap and the prefix from the text before the slash.
     */
    private fun createMediaFile(type: String?): File {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
        val typePart = type
            ?.split("/")
            ?.first()

        val typedNameFormat = "$typePart%d.$extension"
        val fileName = formatFileName(format = typedNameFormat)

        return File(dir, fileName)
    }

    /**
     * Exact match on the MIME string; any type not in MimeType, null included, becomes OTHER.
     */
    private fun findMimeType(type: String?): MimeType {
        return MimeType
            .values()
            .find { it.mimeTypeName == type }
            ?: MimeType.OTHER
    }

    /**
     * Result callbacks start as no-ops, so a result that arrives before the picker sets them is
     * dropped.
     */
    private var onGetResult: (File, MimeType, MediaSource) -> Unit = { _, _, _ -> }

    private var onGetMultipleResult: (List<File>, List<MimeType>) -> Unit = { _, _ -> }

    private var onCancelPick: () -> Unit = {}

    private var onCustomAction: (ActionSheetItem) -> Unit = {}

    /**
     * Replaced on each camera permission request, so only the latest requester hears the outcome.
     */
    private var onCameraAccess: (AccessResult) -> Unit = {}

    /**
     * Shared by the image-only and the image-and-video permission requests; the later request
     * replaces the earlier callback.
     */
    private var onReadImagesAccess: (AccessResult) -> Unit = {}

    /**
     * Bundle key for currentFileName; saveState and restoreState must use the same one.
     */
    private val fileNameKey = "unique_file_name"

    // name of the file the camera writes to; kept across state restores
    private var currentFileName = formatFileName(format = photoNameFormat)

    /**
     * Reading dir calls directoryManager.createNewDirectory before the free-space check.
     */
    override fun isEnoughMemory(requiredBytes: Long): Boolean {
        return directoryManager.isFreeSpaceAvailable(dir, requiredBytes)
    }

    /**
     * Recomputed on every read rather than cached.
     */
    override val dir: File
        get() = directoryManager.createNewDirectory(dirName)

    private fun formatFileName(format: String) = String.format(format, System.currentTimeMillis())

    override fun setOnGetResult(callback: (File, MimeType, MediaSource) -> Unit) {
        onGetResult = callback
    }

    override fun setOnGetMultipleResult(callback: (List<File>, List<MimeType>) -> Unit) {
        onGetMultipleResult = callback
    }

    override fun setOnCancelPick(callback: () -> Unit) {
        onCancelPick = callback
    }

    /**
     * Grants read and write on the FileProvider URI to every activity that can handle the capture
     * intent, so the camera app may write the output file.
     */
    private fun grantUriPermissionToHandlers(receiver: Intent, uri: Uri) {
        app.packageManager
            .queryIntentActivities(receiver, MATCH_DEFAULT_ONLY)
            .map { it.activityInfo.packageName }
            .forEach { app.grantUriPermission(it, uri, FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION) }
    }

    // No rationale is shown before the system request, so showRationale is not used.
    override fun requestCameraAccess(showRationale: Boolean, onAccessResult: (AccessResult) -> Unit) {
        onCameraAccess = onAccessResult
        // The outcome comes back later through accept as a PermissionsResult carrying
        // REQUEST_PERMISSION_CAMERA.
        eventsDelegate?.postEvent(permissionsManager.getRequestPermission(REQUEST_PERMISSION_CAMERA))
    }

    /**
     * Picks a new file name before launching, so a RESULT_OK for REQUEST_CAMERA_IMAGE is read from
     * this file.
     */
    override fun requestCameraImage() {
        currentFileName = formatFileName(photoNameFormat)
        val targetFile = File(dir, currentFileName)
        // The authority is the package name plus .provider; FileProvider throws if no provider
        // with that authority covers the file.
        val uri = FileProvider.getUriForFile(
            app,
            "${app.packageName}.provider",
            targetFile
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }

        // The grant has to happen before launch, since the camera app writes to the URI as soon as
        // it starts.
        grantUriPermissionToHandlers(intent, uri)

        // When no app handles the intent, nothing is posted and no callback runs, not even
        // onCancelPick.
        if (intent.resolveActivity(app.packageManager) != null) {
            eventsDelegate?.postEvent(
                BaseServiceEvent.RequestStartActivityForResult(
                    intent,
                    REQUEST_CAMERA_IMAGE
                )
            )
        }
    }

    /**
     * Same flow as requestCameraImage with a video file name and REQUEST_CAMERA_VIDEO;
     * EXTRA_VIDEO_QUALITY 1 asks for high quality.
     */
    fun requestCameraVideo() {
        currentFileName = formatFileName(videoNameFormat)
        val targetFile = File(dir, currentFileName)
        val uri = FileProvider.getUriForFile(
            app,
            "${app.packageName}.provider",
            targetFile
        )

        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        }

        grantUriPermissionToHandlers(intent, uri)

        if (intent.resolveActivity(app.packageManager) != null) {
            eventsDelegate?.postEvent(
                BaseServiceEvent.RequestStartActivityForResult(
                    intent,
                    REQUEST_CAMERA_VIDEO
                )
            )
        }
    }

    /**
     * Reports only the current permission state; it does not request anything.
     */
    override fun isCameraAvailable() =
        permissionsManager.isPermissionsGranted(REQUEST_PERMISSION_CAMERA)

    /**
     * showRationale is not used; the outcome arrives through accept with
     * REQUEST_PERMISSION_CAMERA_IMAGE_LIB.
     */
    override fun requestReadImagesAccess(showRationale: Boolean, onAccessResult: (AccessResult) -> Unit) {
        onReadImagesAccess = onAccessResult
        eventsDelegate?.postEvent(permissionsManager.getRequestPermission(
            REQUEST_PERMISSION_CAMERA_IMAGE_LIB
        ))
    }

    /**
     * Uses its own request code but the same callback slot as requestReadImagesAccess.
     */
    fun requestReadImagesAndVideoAccess(onAccessResult: (AccessResult) -> Unit) {
        onReadImagesAccess = onAccessResult
        eventsDelegate?.postEvent(permissionsManager.getRequestPermission(
            REQUEST_PERMISSION_CAMERA_MEDIA_LIB
        ))
    }

    override fun isReadImagesAvailable(): Boolean {
        return permissionsManager.isPermissionsGranted(REQUEST_PERMISSION_CAMERA_IMAGE_LIB)
    }

    fun isReadImagesAndVideoAvailable(): Boolean {
        return permissionsManager.isPermissionsGranted(REQUEST_PERMISSION_CAMERA_MEDIA_LIB)
    }

    /**
     * A limit of 1 leaves out EXTRA_ALLOW_MULTIPLE, so the gallery returns a single image.
     */
    override fun requestStorageImage() {
        startGalleryIntent(
            maxCount = 1,
            types = MediaGalleryTypes.Images(type = imageMimeType)
        )
    }

    override fun requestStorageMedia() {
        startGalleryIntent(
            maxCount = 1,
            types = MediaGalleryTypes.All(type = "*/*", types = arrayOf(
                MimeType.JPEG.mimeTypeName,
                MimeType.MKV.mimeTypeName,
                MimeType.MP4.mimeTypeName,
                MimeType.THREEGPP.mimeTypeName,
                MimeType.WEBM.mimeTypeName
            ))
        )
    }

    /**
     * The limit is stored before launching because the result returns later through accept and the
     * intent itself carries no count; trimming happens in handleActivityResult.
     */
    private fun startGalleryIntent(maxCount: Int, types: MediaGalleryTypes) {
        // A limit of 0 or below throws before anything is stored or posted.
        if (maxCount < 1) throw IllegalArgumentException("maxCount < 1")

        maxGalleryCount = maxCount

        val intent = Intent(Intent.ACTION_GET_CONTENT)

        // Multi-select is only asked for when more than one file is allowed.
        if (maxCount > 1)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

        if (types is MediaGalleryTypes.All) {
            intent.type = types.type
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.types)
        } else if (types is MediaGalleryTypes.Images) {
            intent.type = types.type
        }

        // With no gallery app installed, the user sees a toast and no callback runs.
        if (intent.resolveActivity(app.packageManager) != null) {
            eventsDelegate?.postEvent(BaseServiceEvent.RequestStartActivityForResult(intent, REQUEST_STORAGE))
        } else {
            app.showToast(stringsDelegate.activityNotFound)
        }
    }

    /**
     * This delegate requests no partial ("selected photos") media access, so it never has one.
     */
    override fun isReadSelectedMediaAvailable(): Boolean = false

    /**
     * Opens the system gallery for up to config.maxFiles images; this delegate has no action
     * sheet, so the configured action items are not offered.
     */
    override fun requestImagePicker(config: ImagePickerConfiguration) {
        startGalleryIntent(
            maxCount = config.maxFiles,
            types = MediaGalleryTypes.Images(type = imageMimeType)
        )
    }

    /**
     * Kept for the picker, though with no action sheet here no custom action is ever chosen.
     */
    override fun setOnCustomAction(callback: (ActionSheetItem) -> Unit) {
        onCustomAction = callback
    }

    /**
     * Values below 1 throw through startGalleryIntent.
     */
    override fun requestStorageMultipleImage(maxSelectable: Int) {
        startGalleryIntent(
            maxCount = maxSelectable,
            types = MediaGalleryTypes.Images(type = imageMimeType)
        )
    }

    /**
     * A null bundle resets the limit to 0 and keeps the current file name; this must run before a
     * pending camera result is handled, or the result is read from the wrong file.
     */
    fun restoreState(savedState: Bundle?) {
        // getInt gives 0 for a missing key, which turns trimming off.
        maxGalleryCount = savedState?.getInt("key_max_count_for_gallery") ?: 0

        savedState?.getString(fileNameKey)?.let {
            currentFileName = it
        }
    }

    /**
     * Routes every UI event of the screen; events of other types are ignored.
     */
    override fun accept(uiEvent: UIEvent?) {

        // A null event is ignored.
        uiEvent ?: return

        when (uiEvent) {
            is BaseUiEvent.ActivityResult -> {
                handleActivityResult(uiEvent)
            }
            is BaseUiEvent.PermissionsResult -> {
                handlePermissionsResult(uiEvent)
            }

            is BaseUiEvent.PermissionDeniedForeverDialogNegativeClick -> {
                // Declining the settings dialog: gallery codes go to the read callback, and any
                // other code goes to the camera callback.
                if (isGalleryPermission(uiEvent.requestCode)) {
                    onReadImagesAccess(AccessResult.AccessDenied(PermissionDenied()))
                } else {
                    onCameraAccess(AccessResult.AccessDenied(PermissionDenied()))
                }
            }

            is BaseUiEvent.OnReturnFromSettingsWithNoPermission -> {
                // Coming back from settings still without the permission is routed the same way as
                // declining the dialog.
                if (isGalleryPermission(uiEvent.requestCode)) {
                    onReadImagesAccess(AccessResult.AccessDenied(ReturnToAppWithNoPermission()))
                } else {
                    onCameraAccess(AccessResult.AccessDenied(ReturnToAppWithNoPermission()))
                }
            }

            else -> {
            }
        }
    }

    /**
     * Both gallery request codes share the read callback, so they are tested together.
     */
    private fun isGalleryPermission(requestCode: Int) =
        requestCode == REQUEST_PERMISSION_CAMERA_IMAGE_LIB ||
                requestCode == REQUEST_PERMISSION_CAMERA_MEDIA_LIB

    /**
     * Activity results with other request codes are ignored when OK, but still call onCancelPick
     * when not OK.
     */
    private fun handleActivityResult(
        actualEvent: BaseUiEvent.ActivityResult
    ) {
        if (actualEvent.resultCode == Activity.RESULT_OK) {

            when (actualEvent.requestCode) {

                REQUEST_CAMERA_IMAGE -> {
                    // The path is rebuilt from currentFileName and dir, so both must match
                    // the ones used when the capture was launched. That is why the name is saved
                    // and restored, and why dirName must not change while a capture is pending.
                    disposables += Single.just(File(dir, currentFileName))
                        .map { it.normalizeRotation() }
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnSuccess {
                            // Delivered on the main scheduler after rotation is normalized on the
                            // work scheduler.
                            onGetResult(it, MimeType.JPEG, MediaSource.CAMERA)
                        }
                        .subscribe({ }, { error ->
                            Timber.e(error)
                            // A failed rotation step is reported as a cancelled pick, after
                            // logging.
                            onCancelPick()
                        })
                }

                REQUEST_CAMERA_VIDEO -> {
                    // The video is delivered at once on the calling thread, with no rotation or
                    // copy step.
                    val target =  File(dir, currentFileName)

                    onGetResult(target, MimeType.MP4, MediaSource.CAMERA)
                }

                REQUEST_STORAGE -> {

                    // Missing result data ends handling without calling onCancelPick.
                    val data = actualEvent.data ?: return

                    val resultList = arrayListOf<Uri>()
                    // Multi-select results come in clipData; a single pick may set only data.
                    val clipData: ClipData? = data.clipData

                    if (clipData != null) {
                        for (i in 0 until clipData.itemCount) {
                            val item = clipData.getItemAt(i)
                            resultList.add(item.uri)
                        }
                    }

                    // Falls back to data.data only when clipData gave no URIs; if both are empty,
                    // handling ends silently.
                    if (resultList.size == 0) {
                        val uri = data.data ?: return
                        resultList.add(uri)
                    }

                    var files: List<Uri> = resultList

                    // e.g. limit 3 and 5 picks: the first 3 are kept and a toast is shown. The
                    // limit is then reset to 0, so a later result without a new launch is not
                    // trimmed.
                    if (maxGalleryCount > 0) {
                        if (files.size > maxGalleryCount) {
                            files = files.subList(0, maxGalleryCount)
                            app.showToast(stringsDelegate.galleryMaxCount)
                        }
                        maxGalleryCount = 0
                    }

                    // Each URI is copied into a new file in dir on the work scheduler; one failing
                    // copy fails the whole list, which is then reported as a cancel.
                    disposables += Observable.fromIterable(files)
                        .map {
                            // getType may return null, which yields OTHER from findMimeType.
                            val type = app.contentResolver.getType(it)
                            val target = createMediaFile(type)
                            // Pairs the copied file with its MIME type, so files and types stay
                            // index-aligned.
                            imageUriManager.transfer(it, target) to findMimeType(type)
                        }
                        .toList()
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnSuccess { list ->
                            if (list.size == 1) {
                                // A single file goes to onGetResult even when multi-select was
                                // allowed.
                                val fileMimePair = list.first()
                                onGetResult(fileMimePair.first, fileMimePair.second, MediaSource.STORAGE)
                            } else {
                                // Files and types are passed as two lists in the same order, so
                                // the MIME type at index i belongs to the file at index i.
                                onGetMultipleResult(list.map { it.first }, list.map { it.second })
                            }
                        }
                        .subscribe({ }, { error ->
                            Timber.e(error)
                            onCancelPick()
                        })
                }
            }
        } else {
            onCancelPick()
        }
    }

    /**
     * Granted: the callback for that code gets AccessGranted. Denied with "don't ask again": a
     * settings dialog is shown and the callback waits for that dialog's outcome through accept.
     * Plain denial: the callback gets PermissionDenied.
     */
    private fun handlePermissionsResult(event: BaseUiEvent.PermissionsResult) {
        if (event.isAllPermissionsGranted) {
            when (event.requestCode) {
                REQUEST_PERMISSION_CAMERA -> onCameraAccess(AccessResult.AccessGranted())
                REQUEST_PERMISSION_CAMERA_IMAGE_LIB,
                REQUEST_PERMISSION_CAMERA_MEDIA_LIB -> onReadImagesAccess(AccessResult.AccessGranted())
            }
        } else {
            if (event.hasAlwaysDeniedPermissions) {
                // Unknown request codes give null and end handling, with no dialog.
                val (titleRes, descRes) = when (event.requestCode) {
                    REQUEST_PERMISSION_CAMERA -> Pair(
                        R.string.camera_permission_is_denied,
                        R.string.camera_permission_deny_forever
                    )
                    REQUEST_PERMISSION_CAMERA_IMAGE_LIB,
                    REQUEST_PERMISSION_CAMERA_MEDIA_LIB -> Pair(
                        R.string.storage_permission_is_denied,
                        R.string.storage_permission_deny_forever
                    )
                    else -> null
                } ?: return

                eventsDelegate?.postEvent(
                    BaseRouteEvent.ShowPermissionDeniedForeverDialog(
                        event.requestCode,
                        titleRes,
                        descRes
                    )
                )
            } else {
                // Unknown request codes are ignored here.
                when (event.requestCode) {
                    REQUEST_PERMISSION_CAMERA -> {
                        onCameraAccess(AccessResult.AccessDenied(PermissionDenied()))
                    }
                    REQUEST_PERMISSION_CAMERA_IMAGE_LIB,
                    REQUEST_PERMISSION_CAMERA_MEDIA_LIB -> {
                        onReadImagesAccess(AccessResult.AccessDenied(PermissionDenied()))
                    }
                }
            }
        }
    }

    /**
     * Keys must match those read in restoreState.
     */
    fun saveState(outState: Bundle) {
        outState.putInt("key_max_count_for_gallery", maxGalleryCount)
        outState.putString(fileNameKey, currentFileName)
    }

    /**
     * Passed inside AccessDenied so the picker can tell a denial from a return from settings
     * without the permission.
     */
    class PermissionDenied : Throwable()
    class ReturnToAppWithNoPermission : Throwable()

    /**
     * Images sets only the intent type; All also passes EXTRA_MIME_TYPES.
     */
    private sealed class MediaGalleryTypes {
        class Images(val type: String) : MediaGalleryTypes()
        class All(val type: String, val types: Array<String>) : MediaGalleryTypes()
    }
}
